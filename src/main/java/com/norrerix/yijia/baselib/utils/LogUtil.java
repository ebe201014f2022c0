/*
 * Thin wrappers over android.util.Log: d and e always use the fixed tag, while i takes the
 * caller's tag.
 */
package com.norrerix.yijia.baselib.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "yijia";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
