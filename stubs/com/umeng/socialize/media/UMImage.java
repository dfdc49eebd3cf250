// Stand-in for Umeng share's image (not rebuilt): keeps the picture's address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
