/*
 * Shows the payment-success screen and offers two exits: back to the main screen, clearing the
 * activities above it, or on to the order list. Both exits close this screen.
 */
package com.mivilor.sharingan.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.main.activity.MainActivity;
import com.mivilor.sharingan.ui.mine.activity.OrderListActivity;

public class PayResultActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.pay_succeed));
    }

    @OnClick({R.id.btn_back_main,R.id.btn_examine_order})
    void onClick(View v){
        switch (v.getId()){
            case R.id.btn_back_main:
                Intent toMain = new Intent(activity, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // activities above it are removed.
                toMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(toMain);
                finish();
                break;
            case R.id.btn_examine_order:
                // Opens the order list and closes this screen, so going back from the order list
                // skips it.
                Intent intent = new Intent(activity,OrderListActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
