/*
 * Runs an endlessly looping, auto-advancing image banner on a ViewPager, with one indicator dot
 * per banner in a LinearLayout. The constructor registers the adapter as the pager's page
 * listener, builds the dots and starts a five-second RxJava timer. The timer moves to the next
 * page on the main thread unless a drag or settle is in progress. With two or more banners the
 * pager sees Integer.MAX_VALUE pages, and every page position is mapped back to a banner with
 * position modulo list size. The host is expected to call onResume and onPause to restart and stop
 * the timer.
 */
package com.mivilor.sharingan.ui.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.BannerBean;
import com.mivilor.sharingan.bean.IntentBean;
import com.mivilor.sharingan.utils.IntentUtil;
import com.norrerix.yijia.baselib.net.image.ImageLoader;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ScreenUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainTopBannerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private List<BannerBean> mainBannerBeanList;
    private LinearLayout llViewPagerSelector;
    private ViewPager viewPager;
    /**
     * True while the pager is being dragged or is settling; timer ticks that arrive then are
     * skipped so auto-scroll does not fight the user.
     */
    private boolean isScrolling;
    /**
     * The running interval timer; it stays null when the constructor saw fewer than two banners.
     */
    private Subscription subscription;

    public MainTopBannerAdapter(Context context, List<BannerBean> list, ViewPager vp, LinearLayout ll) {
        mContext = context;
        mainBannerBeanList = list;
        llViewPagerSelector = ll;
        viewPager = vp;
        // Registered before the dots exist so that onPageSelected can move the selected dot from
        // the first page change onward.
        vp.addOnPageChangeListener(this);
        // The dots must be built before viewPagerScroll, which only toggles their container's
        // visibility and starts the timer.
        intiSelector();
        viewPagerScroll();
    }

    /**
     * While the list is null a call stores the reference and builds its dots, without notifying;
     * later calls copy into the existing list (a null list empties it) and rebuild the dots, with
     * the first one selected. The timer is built only in the constructor, not here.
     */
    public void setData(List<BannerBean> list) {
        if (mainBannerBeanList == null) {
            mainBannerBeanList = list;
            intiSelector();
        } else {
            mainBannerBeanList.clear();
            if (list != null) {
                mainBannerBeanList.addAll(list);
            }
            intiSelector();
            lastPosition = 0;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        // Empty or null gives 0 pages, one banner gives 1 page with no looping, and two or more
        // give Integer.MAX_VALUE pages. For example, with 3 banners page 7 shows banner 7 % 3 = 1.
        return EmptyUtil.isEmpty(mainBannerBeanList) ? 0 : mainBannerBeanList.size() < 2 ?
                1 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (mainBannerBeanList.size() == 0) {
            view = new View(mContext);
        } else {
            // Maps the virtual page to a banner: position 7 with 3 banners gives index 1.
            final int index = position % mainBannerBeanList.size();
            ImageView v = new ImageView(mContext);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            BannerBean mainBannerBean = mainBannerBeanList.get(index);
            ImageLoader.load(v, EmptyUtil.checkString(mainBannerBean.getBannersImg()));
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The banner is re-read at click time, so after setData replaces the list
                    // contents a click opens whatever entry now sits at this index.
                    BannerBean bean = mainBannerBeanList.get(index);
                    IntentUtil.intentToPage(mContext,
                            new IntentBean.Builder(bean.getClickType())
                                    .setParam(bean.getClickParameter())
                                    .build());
                }
            });
            // The view itself is returned as the page key, which is why isViewFromObject compares
            // by identity.
            container.addView(v);
            view = v;
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    public void onResume() {
        // Restarts only when no timer is live, so repeated resumes never stack several timers.
        if (subscription == null || subscription.isUnsubscribed()) {
            viewPagerScroll();
        }
    }

    public void onPause() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void intiSelector() {
        // Old dots are cleared first so that setData rebuilds rather than appends. Each dot is
        // 12dp square, every dot after the first gets a 4dp left gap, and only dot 0 starts
        // selected.
        llViewPagerSelector.removeAllViews();
        // A null list (no banners loaded yet) has no dots.
        for (int i = 0; mainBannerBeanList != null && i < mainBannerBeanList.size(); i++) {
            ImageView pointImage = new ImageView(mContext);
            pointImage.setImageResource(R.drawable.bg_view_pager_selector);
            int width = ScreenUtil.dp2px(mContext, 12);
            int height = ScreenUtil.dp2px(mContext, 12);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            if (i > 0) {
                params.leftMargin = ScreenUtil.dp2px(mContext, 4);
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

    /**
     * Index of the dot currently shown as selected, already reduced modulo the list size; setData
     * resets it to 0 together with the rebuilt dots.
     */
    int lastPosition;

    @Override
    public void onPageSelected(int position) {
        // Reduces the virtual page to a dot index; for example, page 4 with 3 banners selects dot
        // 1.
        position = position % mainBannerBeanList.size();
        llViewPagerSelector.getChildAt(position).setSelected(true);
        llViewPagerSelector.getChildAt(lastPosition).setSelected(false);
        lastPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging and settling both count as scrolling, and only IDLE lets the timer advance the
        // pager again.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                isScrolling = false;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                isScrolling = true;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                isScrolling = true;
                break;
        }
    }


    private void viewPagerScroll() {
        // Fewer than two banners hides the dots and starts no timer, since there is nothing to
        // rotate.
        if (mainBannerBeanList != null && mainBannerBeanList.size() >= 2) {
            llViewPagerSelector.setVisibility(View.VISIBLE);
            // Any earlier timer is cancelled before being replaced, so only one ever drives the
            // pager.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            // The first tick comes five seconds after subscribing and then every five seconds.
            // observeOn moves each tick to the main thread because the ViewPager may only be
            // changed there.
            subscription = Observable.interval(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            if (!isScrolling) {
                                int currentPosition = viewPager.getCurrentItem();
                                // Wraps to page 0 at the last page. With an Integer.MAX_VALUE
                                // count this happens only at page Integer.MAX_VALUE - 1.
                                if (currentPosition == viewPager.getAdapter().getCount() - 1) {
                                    viewPager.setCurrentItem(0);
                                } else {
                                    viewPager.setCurrentItem(currentPosition + 1);
                                }
                            }
                        }
                    });
        } else {
            llViewPagerSelector.setVisibility(View.GONE);
        }
    }
}
