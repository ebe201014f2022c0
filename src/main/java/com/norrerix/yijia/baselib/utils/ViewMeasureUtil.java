/*
 * Measures a view's preferred size outside layout and returns it as {width, height}.
 */
package com.norrerix.yijia.baselib.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewMeasureUtil {
    public static int[] measureViewSize(View v) {
        // Size 0 with UNSPECIFIED imposes no limit, so the view reports the size it wants.
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Views without layout params get MATCH_PARENT by WRAP_CONTENT, which stay set afterwards.
        if (v.getLayoutParams()==null){
            v.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        v.measure(w, h);
        h = v.getMeasuredHeight();
        w = v.getMeasuredWidth();
        return new int[]{w, h};
    }

    public static int[] measureViewSize(View v, int mode) {
        // No layout params are added here; with EXACTLY, size 0 asks for exactly zero pixels.
        int h = View.MeasureSpec.makeMeasureSpec(0, mode);
        int w = View.MeasureSpec.makeMeasureSpec(0, mode);
        v.measure(w, h);
        h = v.getMeasuredHeight();
        w = v.getMeasuredWidth();
        return new int[]{w, h};
    }


}
