/*
 * My orders screen: onCreate sets the layout and, on a fresh start only, adds a
 * NativeOrderFragment into the order list container. initView then sets the title and makes the
 * back button finish the activity.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.mine.fragment.NativeOrderFragment;

/**
 * 我的订单：标题栏下放 NativeOrderFragment（按状态分页签的订单列表）。
 */
public class OrderListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // After a restore the fragment manager has brought the fragment back itself.
        if (savedInstanceState == null) {
            // add rather than replace is fine here because the container is empty on a fresh
            // start.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.order_list_container, new NativeOrderFragment())
                    .commit();
        }
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.my_order));
        // setBack() returns the back view from BaseActivity; tapping it just finishes this screen.
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
