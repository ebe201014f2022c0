/*
 * Sixty-second countdown with one-second ticks that writes a "please wait (Ns)" label into a
 * TextView and hands completion to a FinishListener, which must not be null.
 */
package com.norrerix.yijia.baselib.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownUtil extends CountDownTimer {
    private TextView tv;
    private FinishListener listener;

    public CountDownUtil(TextView textView, FinishListener listener) {
        super(60000, 1000);
        this.tv = textView;
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        listener.onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,400 ms remaining shows 59s.
        this.tv.setText("请稍等（" + millisUntilFinished / 1000 + "s）");
    }

    public interface FinishListener {
        void onFinish();
    }
}
