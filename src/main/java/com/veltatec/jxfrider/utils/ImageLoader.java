/*
 * Loads a URL into an ImageView with Glide. One overload scopes the request to the view and the
 * other to the activity, and the activity overload shows the placeholder both while loading and on
 * failure.
 */
package com.veltatec.jxfrider.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载(Glide)
 */
public class ImageLoader {

    public static void load(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * 加载中和加载失败都显示 placeholder
     */
    public static void load(Activity activity, String url, ImageView imageView, int placeholder) {
        Glide.with(activity).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
