/*
 * Shows a tabbed pager of fragments from CureStandardPagerAdapter, opens on the page index given
 * in the "item" extra, and closes when the title-bar back area is tapped.
 */
package com.mivilor.sharingan.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.main.adapter.CureStandardPagerAdapter;

public class CureStandardActivity extends BaseActivity {

    @BindView(R.id.native_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.native_order_viewpager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cure_standard);
    }

    @Override
    public void initView() {
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new CureStandardPagerAdapter(getSupportFragmentManager()));

        Intent intent = getIntent();
        // Without an "item" extra the pager stays on page 0, and ViewPager clamps an index past
        // the last page to the last page.
        viewPager.setCurrentItem(intent.getIntExtra("item",0));

        setBack();
    }

    @OnClick(R.id.rl_title_back)
    void onClick() {
        finish();
    }
}
