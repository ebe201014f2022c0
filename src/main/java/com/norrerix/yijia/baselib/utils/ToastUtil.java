/*
 * Shows toasts with the application context. All variants share one static Toast. showMsg builds a
 * fresh toast on each call and stores it. The single variants reuse the stored toast and only
 * replace its text, so rapid calls update one toast instead of queuing several.
 */
package com.norrerix.yijia.baselib.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.norrerix.yijia.baselib.App;

/**
 * @Description Toast管理类
 */
public class ToastUtil {

    private static final int TOAST_DEFAULT_DURATION = Toast.LENGTH_SHORT;// 显示时间

    private static Toast sToast;

    public static void showMsg(String msg) {
        showMsg(msg, TOAST_DEFAULT_DURATION);
    }

    public static void showMsg(String msg, int duration) {
        // Only null is rejected here; empty text is still shown, unlike in the single variants.
        if (msg != null) {
            sToast = Toast.makeText(App.appContext, msg, duration);
            sToast.show();
        }
    }

    public static void showSingleMsg(String msg) {
        showSingleMsg(msg, TOAST_DEFAULT_DURATION);
    }

    public static void showSingleMsg(String msg, int duration) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        if (sToast == null) {
            sToast = Toast.makeText(App.appContext, msg, duration);
        } else {
            // A reused toast keeps the duration it was created with and any gravity set earlier,
            // so the duration argument is ignored here and a toast centered before stays centered.
            sToast.setText(msg);
        }
        sToast.show();
    }

    /**
     * 居中显示 单例的toast
     *
     * @param msg
     */
    public static void showCenterSingleMsg(String msg) {
        showCenterSingleMsg(msg, TOAST_DEFAULT_DURATION);
    }
    public static void showCenterSingleMsg(int msgID) {
        showCenterSingleMsg(App.appContext.getString(msgID), TOAST_DEFAULT_DURATION);
    }
    public static void showCenterSingleMsg(String msg, int duration) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        if (sToast == null) {
            sToast = Toast.makeText(App.appContext, msg, duration);
        } else {
            sToast.setText(msg);
        }
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }

}
