// Stand-in for Alibaba's sign-in SDK (not rebuilt).
package com.ali.auth.third.core;

public class MemberSDK {

    public static void turnOnDebug() {
    }
}
