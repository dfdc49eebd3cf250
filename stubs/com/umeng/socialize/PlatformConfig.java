// Stand-in for Umeng share's platform keys (not rebuilt): the keys are accepted and ignored.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String secret) {
    }

    public static void setQQZone(String appId, String secret) {
    }
}
