/*
 * Stand-in for Umeng analytics' MobclickAgent (its package is not served from Maven Central).
 * Page sessions are counted here and sent nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static int resumed;

    public static void onResume(Context context) {
        resumed++;
    }

    public static void onPause(Context context) {
        resumed--;
    }
}
