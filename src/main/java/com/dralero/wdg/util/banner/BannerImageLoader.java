/*
 * Supplies banner images by casting each path to a String and loading it into the given ImageView
 * through Glide, while image views come from the base loader.
 */
package com.dralero.wdg.util.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader{
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A path of any type other than String throws ClassCastException here.
        Glide.with(context).load((String)path).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }
}
