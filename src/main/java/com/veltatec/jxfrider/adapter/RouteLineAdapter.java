/*
 * Holds only the Type enum, which names five route kinds: mass transit, transit, driving, walking
 * and biking.
 */
package com.veltatec.jxfrider.adapter;

public class RouteLineAdapter {

    /**
     * Ordinals follow declaration order, so reordering changes ordinal() values.
     */
    public enum Type {
        MASS_TRANSIT_ROUTE,
        TRANSIT_ROUTE,
        DRIVING_ROUTE,
        WALKING_ROUTE,
        BIKING_ROUTE
    }
}
