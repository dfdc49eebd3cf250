// Stand-in for the JPush push service (not rebuilt): initialising does nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }
}
