/*
 * Supplies banner images by casting each path to a String and handing it, with the target
 * ImageView, to ViewUtils.loadRoundCircleImage; image views come from the base loader.
 */
package com.dralero.wdg.util.banner;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.dralero.wdg.util.ViewUtils;

public class BannerRoundImageLoader extends ImageLoader{

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A path of any type other than String throws ClassCastException here.
        ViewUtils.loadRoundCircleImage(context, (String) path, imageView);

    }

    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }
}
