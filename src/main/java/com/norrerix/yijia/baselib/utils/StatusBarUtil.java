/*
 * Sets or clears the light-status-bar flag on the window's decor view, so status bar text turns
 * dark or light, while other system UI flags are kept.
 */
package com.norrerix.yijia.baselib.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtil {
    /**
     * dark 为 true 时状态栏文字为深色
     */
    public static void changeStatusBar(Activity activity, boolean dark) {
        // Before API 23 the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
