/*
 * Sixty-second countdown on a TextView: each tick shows the remaining seconds and disables the
 * view, and finishing restores the given text and re-enables it.
 */
package com.norrerix.yijia.baselib.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCountDownUtil extends CountDownTimer {
    private TextView textView;
    private CharSequence text;

    public MyCountDownUtil(TextView textView, String text) {
        super(60000, 1000);
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void onFinish() {
        this.textView.setText(text);
        this.textView.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.textView.setText(millisUntilFinished / 1000 + "s");
        // Because the view is disabled again on every tick, it stays unclickable for the whole
        // countdown and shows labels such as "42s".
        this.textView.setEnabled(false);
    }
}
