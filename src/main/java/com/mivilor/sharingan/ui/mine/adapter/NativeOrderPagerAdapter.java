package com.mivilor.sharingan.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivilor.sharingan.ui.mine.fragment.NativeOrderContentFragment;

/**
 * Order tabs, one NativeOrderContentFragment per entry in types.
 */
public class NativeOrderPagerAdapter extends FragmentPagerAdapter {
    private String[] types = new String[]{"全部", "待付款", "待发货", "待收货", "已完成", "已关闭"};

    public NativeOrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Tab 0 ("全部") passes an empty filter. Tabs 1-3 pass their index, e.g. "待发货" at
        // position 2 sends "2"; "已完成" (4) sends status 5 and "已关闭" (5) sends status 4.
        return NativeOrderContentFragment.newInstance(position == 0 ? "" : String.valueOf(position < 4 ? position : 9 - position));
    }

    @Override
    public int getCount() {
        return types.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types[position];
    }
}
