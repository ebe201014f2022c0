/*
 * Stand-in for Umeng analytics' MobclickAgent (its package is not served from Maven Central).
 * Page sessions are sent nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
