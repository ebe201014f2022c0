/*
 * Reads device identity: the telephony device ID when READ_PHONE_STATE is granted, and the build
 * brand.
 */
package com.norrerix.yijia.baselib.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

public class PhoneUtil {
    public static String getDeviceId(Context context) {
        TelephonyManager tm;
        tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without the permission it returns null instead of calling getDeviceId, so callers must
        // handle null.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return tm.getDeviceId();
    }


    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
