package com.mivilor.sharingan.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivilor.sharingan.ui.main.fragment.CureStandardFragment;

/**
 * Two tabs of CureStandardActivity. The fragment picks its feed by title, so tab 1 must be
 * exactly "治疗指南" (Home opens it with item 1).
 */
public class CureStandardPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"诊断标准", "治疗指南"};

    public CureStandardPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return CureStandardFragment.newInstance(TITLES[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
