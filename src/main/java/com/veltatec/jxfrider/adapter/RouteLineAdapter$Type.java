package com.veltatec.jxfrider.adapter;

/**
 * Ordinals follow declaration order, so reordering changes ordinal() values.
 */
public enum RouteLineAdapter$Type {
    MASS_TRANSIT_ROUTE,
    TRANSIT_ROUTE,
    DRIVING_ROUTE,
    WALKING_ROUTE,
    BIKING_ROUTE
}
