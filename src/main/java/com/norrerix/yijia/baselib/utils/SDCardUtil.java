/*
 * Checks whether external storage is mounted and returns its root path.
 */
package com.norrerix.yijia.baselib.utils;

import android.os.Environment;

public class SDCardUtil {
    public static boolean isSDCardEnable() {
        // Only the fully mounted state counts; a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 以 "/" 结尾
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
