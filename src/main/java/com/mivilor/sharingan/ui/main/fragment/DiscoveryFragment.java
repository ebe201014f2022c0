/*
 * Hosts a tab strip and pager under a header that reacts to scrolling, and opens the reservation
 * screen from a header button. initView pairs the TabLayout with the ViewPager, sizes the pager
 * from the screen and status bar heights, and registers this fragment as the scroll listener. Each
 * scroll event then toggles the tip text and moves the rlDate bottom margin. Both use the status
 * bar height stored in initView.
 */
package com.mivilor.sharingan.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.base.BaseFragment;
import com.mivilor.sharingan.ui.discovery.activity.ReservationDoctorsActivity;
import com.mivilor.sharingan.ui.main.adapter.DiscoveryPagerAdapter;
import com.mivilor.sharingan.ui.main.contract.DiscoveryContract;
import com.mivilor.sharingan.ui.main.model.DiscoveryModel;
import com.mivilor.sharingan.ui.main.presenter.DiscoveryPersenter;
import com.mivilor.sharingan.utils.CertificationUtil;
import com.mivilor.sharingan.view.widget.ENestedScrollView;
import com.norrerix.yijia.baselib.utils.LogUtil;
import com.norrerix.yijia.baselib.utils.ScreenUtil;

public class DiscoveryFragment extends BaseFragment<DiscoveryModel, DiscoveryPersenter> implements NestedScrollView.OnScrollChangeListener, DiscoveryContract.View {

    @BindView(R.id.native_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.native_order_viewpager)
    ViewPager viewPager;
    @BindView(R.id.nsv_content)
    ENestedScrollView eNestedScrollView;
    @BindView(R.id.rl_date)
    RelativeLayout    rlDate;
    @BindView(R.id.tv_unhealthy_tips)
    TextView tvUnhealthyTips;

    /**
     * Set in initView, and onScrollChange subtracts it from both of its thresholds, so initView
     * must run before scrolling.
     */
    private int statusBarHeight;    //状态栏高度

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discovery, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new DiscoveryPagerAdapter(getChildFragmentManager()));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();

        statusBarHeight = ScreenUtil.getStatusHeight(activity);
        // The pager height in px is the screen height minus 200dp plus 40dp minus the status bar.
        // With density 3, a 1920px screen and a 72px status bar, that is 1920 - 600 + 120 - 72 =
        // 1368.
        layoutParams.height = ScreenUtil.getScreenHeight(activity) - ScreenUtil.dp2px(activity, 200) + ScreenUtil.dp2px(activity, 40) - statusBarHeight;
        eNestedScrollView.setOnScrollChangeListener(this);
    }

    @OnClick({R.id.rl_date})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_date:
                // ReservationDoctorsActivity is started only from the listener's doThis, so it
                // opens only if and when CertificationUtil calls that listener.
                CertificationUtil.checkCertification((BaseActivity) activity, presenter, new CertificationUtil.CertificateListener() {
                    @Override
                    public void doThis() {
                        startActivity(new Intent(activity, ReservationDoctorsActivity.class));
                    }
                });
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlDate.getLayoutParams();
        // With density 3 and a 72px status bar, defaultHeight is 258 - 72 = 186px and maxHeight is
        // 330 - 72 = 258px.
        int defaultHeight = ScreenUtil.dp2px(activity, 86) - statusBarHeight; //这里要换算出状态栏高度
        int maxHeight = ScreenUtil.dp2px(activity, 110) - statusBarHeight;//这里要换算出状态栏高度
        // The tip hides once the scroll passes defaultHeight; INVISIBLE keeps its space, so the
        // surrounding layout does not shift.
        if (scrollY > defaultHeight) {
            tvUnhealthyTips.setVisibility(View.INVISIBLE);
        } else {
            tvUnhealthyTips.setVisibility(View.VISIBLE);
        }
        // The margin falls 1px per px scrolled, from 48dp at defaultHeight to 24dp at maxHeight,
        // since the band is 110 - 86 = 24dp wide. Outside the band it holds the end value on that
        // side, also when one fling jumps across the band.
        int bandY = Math.max(defaultHeight, Math.min(scrollY, maxHeight));
        // Continuing the density-3 example, with 48dp at 144px: scrollY 200 gives bandY 200 and a
        // margin of 144 - 14 = 130px; scrollY 50 clamps to 186 and gives 144px; scrollY 400 clamps
        // to 258 and gives 72px.
        int bottomMargin = ScreenUtil.dp2px(activity, 48) - (bandY - defaultHeight);
        // The params are re-applied only when the margin changes, so scrolling outside the band
        // triggers no new layout request and no log line.
        if (layoutParams.bottomMargin != bottomMargin) {
            layoutParams.bottomMargin = bottomMargin;
            LogUtil.i("getView", "bottomMargin==" + bottomMargin);
            rlDate.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void showLoading(@Nullable String title) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void loadFailure() {

    }
}
