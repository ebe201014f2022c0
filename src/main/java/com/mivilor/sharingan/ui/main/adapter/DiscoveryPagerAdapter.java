/*
 * Supplies the three Discovery tabs, pairing each position with a new list fragment and its title;
 * the length of the titles array fixes the tab count.
 */
package com.mivilor.sharingan.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivilor.sharingan.ui.discovery.fragment.ArticleListFragment;
import com.mivilor.sharingan.ui.discovery.fragment.PictureListFragment;
import com.mivilor.sharingan.ui.discovery.fragment.VideoListFragment;

/**
 * Discovery tabs: articles, pictures, videos.
 */
public class DiscoveryPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[]{"文章", "图片", "视频"};

    public DiscoveryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0, and any position not listed, falls to the article list; each call builds a
        // fresh fragment instance.
        switch (position) {
            case 1:
                return PictureListFragment.newInstance();
            case 2:
                return VideoListFragment.newInstance();
            default:
                return ArticleListFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array directly, so a position outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
