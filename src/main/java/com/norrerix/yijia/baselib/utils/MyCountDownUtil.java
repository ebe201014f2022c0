package com.norrerix.yijia.baselib.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Disables the view for 60 s while it shows the seconds left. Then it restores the given text and
 * enables the view again.
 */
public class MyCountDownUtil extends CountDownTimer {
    private TextView tt;
    private CharSequence text;

    public MyCountDownUtil(TextView tt, String text) {
        super(60000, 1000);
        this.tt = tt;
        this.text = text;
    }

    @Override
    public void onFinish() {
        this.tt.setText(text);
        this.tt.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.tt.setText(millisUntilFinished / 1000 + "s");
        this.tt.setEnabled(false);
    }
}
