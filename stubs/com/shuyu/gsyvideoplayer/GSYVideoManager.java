// Stand-in for the GSYVideoPlayer video renderer (not rebuilt): no video is ever playing.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public int getPlayPosition() {
        return -1;
    }

    public String getPlayTag() {
        return "";
    }

    public static boolean isFullState(Context context) {
        return false;
    }

    public static void releaseAllVideos() {
    }
}
