/*
 * Hides the soft keyboard when a touch starts outside every given view; the caller passes the
 * touch event and the views that should keep the keyboard open.
 */
package com.norrerix.yijia.baselib.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {
    /**
     * A touch down outside all the given views hides the soft keyboard.
     */
    public static void hideKeyboard(MotionEvent ev, View... views) {
        // Only ACTION_DOWN is considered, so moves and releases never hide it; with no views,
        // nothing happens.
        if (ev.getAction() != MotionEvent.ACTION_DOWN || views.length == 0) {
            return;
        }
        Rect rect = new Rect();
        for (View view : views) {
            // The touch's raw coordinates are tested against each view's visible rect; a view with
            // no visible area never keeps the keyboard open.
            if (view.getGlobalVisibleRect(rect) && rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return;
            }
        }
        InputMethodManager imm = (InputMethodManager) views[0].getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the first view's context and window token.
        imm.hideSoftInputFromWindow(views[0].getWindowToken(), 0);
    }
}
