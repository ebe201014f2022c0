/*
 * Runs a three-page image guide: a ViewPager shows one full-screen image per page, and a row of
 * dots marks the current page. The adapter also listens for page changes. It moves the highlighted
 * dot, and on the last page it swaps the dots for the enter button. Tapping enter stores the
 * "guild_version" preference, opens MainActivity and closes this screen.
 */
package com.mivilor.sharingan.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.PreferenceUtil;
import com.norrerix.yijia.baselib.utils.ScreenUtil;

// 新手引导视图
public class GuildActivity extends BaseActivity {
    @BindView(R.id.guild_pager)
    ViewPager viewPager;
    @BindView(R.id.guild_enter)
    ImageView enter;
    @BindView(R.id.ll_view_pager_selector)
    LinearLayout llViewPagerSelector;

    /**
     * Must equal the length of mGuildImgs, because instantiateItem indexes that array by page
     * position.
     */
    private int mPageSize = 3;
    private int[] mGuildImgs = {R.mipmap.guidepage_1, R.mipmap.guidepage_2, R.mipmap.guidepage_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guild);
        // The adapter's constructor reads viewPager and llViewPagerSelector, so both views must be
        // bound before this line.
        viewPager.setAdapter(new GuildAdapter());
    }

    @OnClick(R.id.guild_enter)
    public void clickEvent(View view) {
        // Stores 1 as the guide version and then replaces this screen with MainActivity, so going
        // back does not return here.
        PreferenceUtil.putInt("guild_version", 1);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private class GuildAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

        /**
         * Index of the dot that is currently selected. It starts at 0 to match the first dot,
         * which intiSelector marks as selected.
         */
        private int lastPosition;

        GuildAdapter() {
            intiSelector();
            viewPager.addOnPageChangeListener(this);
        }

        @Override
        public int getCount() {
            return mPageSize;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuildActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.load(imageView, mGuildImgs[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }

        /**
         * Clears the row first so that repeated calls do not add duplicate dots. It adds one 10dp
         * square dot per page with an 8dp left gap before every dot but the first, and only the
         * first starts selected.
         */
        private void intiSelector() {
            llViewPagerSelector.removeAllViews();
            llViewPagerSelector.setVisibility(View.VISIBLE);
            for (int i = 0; i < getCount(); i++) {
                ImageView pointImage = new ImageView(GuildActivity.this);
                pointImage.setImageResource(R.drawable.bg_view_pager_selector);
                int imageSize = ScreenUtil.dp2px(GuildActivity.this, 10);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(imageSize, imageSize);
                if (i > 0) {
                    params.leftMargin = ScreenUtil.dp2px(GuildActivity.this, 8);
                    pointImage.setSelected(false);
                } else {
                    pointImage.setSelected(true);
                }
                pointImage.setLayoutParams(params);
                llViewPagerSelector.addView(pointImage);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Clears the old dot before marking the new one. With three pages, moving from page 0
            // to page 2 deselects dot 0 and selects dot 2.
            llViewPagerSelector.getChildAt(lastPosition).setSelected(false);
            llViewPagerSelector.getChildAt(position).setSelected(true);
            lastPosition = position;
            // Only the last page (position 2 of 3) shows the enter button and hides the dots; any
            // earlier page brings the dots back and hides the button.
            if (position == getCount() - 1) {
                enter.setVisibility(View.VISIBLE);
                llViewPagerSelector.setVisibility(View.GONE);
            } else {
                enter.setVisibility(View.GONE);
                llViewPagerSelector.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
