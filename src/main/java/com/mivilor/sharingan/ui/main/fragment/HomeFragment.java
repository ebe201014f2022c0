/*
 * Shows the home screen: a banner pager, shortcut entries and a vision-record panel for the
 * logged-in student. initView attaches the presenter and requests data. Results arrive through the
 * contract callbacks, which either fill the panel or hide it behind a placeholder image. Those
 * callbacks also set viewStatus, which onClick reads to decide where a tap on that image leads.
 * Login and logout events both request the data again, and on the first display of a calendar day
 * while logged in the questionnaire dialog also opens.
 */
package com.mivilor.sharingan.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseFragment;
import com.mivilor.sharingan.bean.BannerBean;
import com.mivilor.sharingan.bean.EyesightGridBean;
import com.mivilor.sharingan.event.LoginSucceedEvent;
import com.mivilor.sharingan.event.LogoutEvent;
import com.mivilor.sharingan.ui.common.activity.H5Activity;
import com.mivilor.sharingan.ui.common.adapter.MainTopBannerAdapter;
import com.mivilor.sharingan.ui.login.activity.LoginActivity;
import com.mivilor.sharingan.ui.main.activity.CureStandardActivity;
import com.mivilor.sharingan.ui.main.activity.StatisticAnalysisActivity;
import com.mivilor.sharingan.ui.main.contract.HomeContract;
import com.mivilor.sharingan.ui.main.model.HomeModel;
import com.mivilor.sharingan.ui.main.presenter.HomePresenter;
import com.mivilor.sharingan.ui.mine.activity.CertificationActivity;
import com.mivilor.sharingan.utils.LoginUtil;
import com.mivilor.sharingan.view.dialog.QuestionnaireDialog;
import com.mivilor.sharingan.view.widget.EyesightView;
import com.norrerix.yijia.baselib.utils.LogUtil;
import com.norrerix.yijia.baselib.utils.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeModel, HomePresenter> implements HomeContract.View {
    @BindView(R.id.ev_content)
    EyesightView evContent;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_home_content)
    LinearLayout llHomeContent;
    @BindView(R.id.ll_view_pager_selector)
    LinearLayout llIndicator;
    @BindView(R.id.nsv_home)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_l_first_eyesight)
    TextView tvLFirstEyesight;
    @BindView(R.id.tv_l_last_eyesight)
    TextView tvLLastEyesight;
    @BindView(R.id.tv_student_name)
    TextView tvName;
    @BindView(R.id.tv_r_first_eyesight)
    TextView tvRFirstEyesight;
    @BindView(R.id.tv_r_last_eyesight)
    TextView tvRLastEyesight;
    @BindView(R.id.vp_top_banner)
    ViewPager viewPager;

    private MainTopBannerAdapter mainTopBannerAdapter;
    /**
     * Placeholder state: 0 asks the user to log in (also set after a load failure), 1 asks for
     * certification, 2 means no data. onClick reads it when the placeholder image is tapped, and
     * state 2 opens nothing.
     */
    private int viewStatus;
    /**
     * Built on first use by showQuestionnaireDialog and reused afterwards.
     */
    private QuestionnaireDialog questionnaireDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initView() {
        // Attaching comes first so the presenter holds the model and this view when getData runs
        // below.
        presenter.attachView(model, this);
        // The spinner is started by hand for the first load; dismissLoading stops it.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getData();
            }
        });
        presenter.getData();

        // shouldShowAd is evaluated first because it may store the current time. It stores only
        // while logged in, so a logged-out start does not use up the day's showing, and the inner
        // check keeps the dialog closed then.
        if (shouldShowAd()) {
            if (LoginUtil.isLogin()) {
                showQuestionnaireDialog(false);
            }
        }
    }

    @Override
    public void showLoading(@Nullable String msg) {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadFailure() {
        // State 0 is set whatever the login state, so tapping the placeholder after a failure
        // opens the login screen.
        viewStatus = 0;
        ivNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.btn_home_get);
        llHomeContent.setVisibility(View.GONE);
    }

    @Override
    public void loadBanner(List<BannerBean> beans) {
        // The adapter is created once with the pager and indicator row; later banner lists replace
        // its data and refresh it instead of building a new adapter.
        if (mainTopBannerAdapter == null) {
            mainTopBannerAdapter = new MainTopBannerAdapter(activity, beans, viewPager, llIndicator);
            viewPager.setAdapter(mainTopBannerAdapter);
        } else {
            mainTopBannerAdapter.setData(beans);
            mainTopBannerAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_home_type1, R.id.tv_home_type2, R.id.tv_home_type3, R.id.tv_home_type4, R.id.tv_home_type5, R.id.iv_no_data})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_type1:
                startActivity(new Intent(activity, CureStandardActivity.class));
                break;
            case R.id.tv_home_type2:
                // Opens the same screen as the first shortcut, differing only by the extra item
                // set to 1.
                Intent toCureStandard = new Intent(activity, CureStandardActivity.class);
                toCureStandard.putExtra("item", 1);
                startActivity(toCureStandard);
                break;
            case R.id.tv_home_type3:
                startActivity(new Intent(activity, StatisticAnalysisActivity.class));
                break;
            case R.id.tv_home_type4:
                showQuestionnaireDialog(true);
                break;
            case R.id.tv_home_type5:
                Intent toWeb = new Intent(activity, H5Activity.class);
                toWeb.putExtra("h5_url", "http://api.eyecare.example:52/infor/shilizicha");
                startActivity(toWeb);
                break;
            case R.id.iv_no_data:
                // Only states 0 and 1 lead anywhere; state 2 (no data) ignores the tap.
                if (viewStatus == 0) {  // 点击登录
                    startActivity(new Intent(activity, LoginActivity.class));
                } else if (viewStatus == 1) {  // 点击认证
                    startActivity(new Intent(activity, CertificationActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * isShowTips goes to the dialog unchanged: true from the shortcut tap, false from the daily
     * automatic showing. Logged-out users are sent to login instead.
     */
    private void showQuestionnaireDialog(boolean isShowTips) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goLogin(activity);
        } else {
            if (questionnaireDialog == null) {
                questionnaireDialog = new QuestionnaireDialog(activity);
            }
            questionnaireDialog.showDialog(isShowTips);
        }
    }

    @Override
    public void loadEyesData(EyesightGridBean bean) {
        // Logged-out users get the login placeholder even when data arrives.
        if (!LoginUtil.isLogin()) {
            viewStatus = 0;
            ivNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.mipmap.btn_home_get);
            llHomeContent.setVisibility(View.GONE);
        } else {
            ivNoData.setVisibility(View.GONE);
            llHomeContent.setVisibility(View.VISIBLE);
            // Sorts the bean's own list in place, so the item type must be Comparable and the grid
            // view receives the sorted order.
            Collections.sort(bean.getItems());
            evContent.setGridBeans(bean.getItems());
            tvName.setText(bean.getName());
            // String concatenation hands setText text, so a numeric value is shown as digits
            // rather than taken as a resource id.
            tvLFirstEyesight.setText(bean.getFirstEyeL() + "");
            tvRFirstEyesight.setText(bean.getFirstEyeR() + "");
            tvLLastEyesight.setText(bean.getEndEyeL() + "");
            tvRLastEyesight.setText(bean.getEndEyeR() + "");
        }
    }

    /**
     * Login and logout both refetch so the panel matches the new account state.
     */
    @Override
    public void loginSucceed(LoginSucceedEvent event) {
        presenter.getData();
    }

    @Override
    public void logout(LogoutEvent event) {
        presenter.getData();
    }

    @Override
    public void noData() {
        // Logged out gives the same login placeholder as loadFailure; logged in gives the no-data
        // image with state 2, whose tap does nothing.
        if (!LoginUtil.isLogin()) {
            viewStatus = 0;
            ivNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.mipmap.btn_home_get);
            llHomeContent.setVisibility(View.GONE);
        } else {
            ivNoData.setVisibility(View.VISIBLE);
            llHomeContent.setVisibility(View.GONE);
            ivNoData.setImageResource(R.mipmap.btn_home_no_data);
            viewStatus = 2;
        }
    }

    @Override
    public void noCertification() {
        // State 1 makes a tap on the placeholder open the certification screen.
        viewStatus = 1;
        ivNoData.setVisibility(View.VISIBLE);
        llHomeContent.setVisibility(View.GONE);
        ivNoData.setImageResource(R.mipmap.btn_home_get);
    }

    /**
     * Returns true when the stored adTime falls on a different calendar day than now. In that
     * case, and only while logged in, it stores now as the new adTime, so later calls the same day
     * return false.
     */
    private boolean shouldShowAd() {
        // 时间判断，以天为单位
        long time = PreferenceUtil.getLong("adTime");
        long nowTime = System.currentTimeMillis();

        LogUtil.i("adTime", "现在时间戳:" + nowTime + ",昨天时间戳:" + time + ",相差:" + (nowTime - time));
        // Both times are formatted with the default locale and time zone, so the day boundary is
        // local midnight.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String lastDate = sdf.format(new Date(time));
        String nowDate = sdf.format(new Date(nowTime));

        boolean sameDay = true;
        String[] splitLast = lastDate.split("-");
        String[] splitNow = nowDate.split("-");
        // Compares the year, month and day parts; & does not short-circuit, but the result is
        // still their conjunction. Example: a stored time just before local midnight and a current
        // time just after it differ in the day part, so sameDay ends false and the method returns
        // true.
        for (int i = 0; i < splitLast.length; i++) {
            sameDay = sameDay & splitLast[i].equals(splitNow[i]);
        }

        if (!sameDay) {  //没有登陆不保存
            if (LoginUtil.isLogin()) {
                PreferenceUtil.putLong("adTime", nowTime);
            }
        }
        return !sameDay;
    }

}
