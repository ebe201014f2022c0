/*
 * Checks a set of runtime permissions against the app's current grants.
 */
package com.mivilor.sharingan.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限工具
 */
public class XPermissionUtil {

    /**
     * 返回 permissions 中尚未授予的权限，全部已授予时返回空数组
     */
    public static String[] getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Any result other than PERMISSION_GRANTED counts as denied, and the input order is
            // kept; an empty input yields an empty array.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }
}
