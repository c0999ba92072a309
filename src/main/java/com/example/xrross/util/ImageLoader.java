/*
 * One shared instance wraps Glide. The same resource serves as both placeholder and error image,
 * so a failed or null URL leaves the placeholder showing. Glide ties each load to the lifecycle of
 * the context it is given.
 */
package com.example.xrross.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into a view through Glide, showing placeholder while loading and on failure.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
