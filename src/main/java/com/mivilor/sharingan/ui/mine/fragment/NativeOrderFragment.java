/*
 * Hosts the order list as tabs over a ViewPager, and the pager adapter supplies the pages. The
 * tabs take their titles from the pages.
 */
package com.mivilor.sharingan.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseFragment;
import com.mivilor.sharingan.ui.mine.adapter.NativeOrderPagerAdapter;

public class NativeOrderFragment extends BaseFragment {

    @BindView(R.id.native_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.native_order_viewpager)
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_native_order, container, false);
    }

    @Override
    public void initView() {
        // TabLayout takes its tab titles from the pager adapter's page titles and keeps the
        // selected tab in step with page swipes.
        tabLayout.setupWithViewPager(viewPager);
        // Child fragment manager keeps the tab fragments owned by this fragment rather than by the
        // activity.
        viewPager.setAdapter(new NativeOrderPagerAdapter(getChildFragmentManager()));
    }
}
