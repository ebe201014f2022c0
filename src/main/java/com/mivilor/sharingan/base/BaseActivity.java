/*
 * Base screen that, after the parent's onCreate, makes the status bar transparent, hands the
 * shared API service to the model when one exists, and subscribes itself to the default EventBus.
 * The title-bar helpers look up fixed view ids, so they only work once a layout containing those
 * ids is set. onResume and onPause forward to the analytics agent, so each visible period is
 * reported as a pair.
 */
package com.mivilor.sharingan.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.event.LoginSucceedEvent;
import com.mivilor.sharingan.net.ApiServiceFactory;
import com.norrerix.yijia.baselib.base.AppBaseActivity;
import com.norrerix.yijia.baselib.base.BaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.utils.ScreenUtil;
import com.norrerix.yijia.baselib.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("unchecked")
public class BaseActivity<T extends BaseModel, E extends BasePresenter> extends AppBaseActivity<T, E> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.transparencyBar(activity);
        StatusBarUtil.changeStatusBar(this, true);
        // The model may be null here, so the service is injected only when one exists.
        if (model != null) {
            model.setService(ApiServiceFactory.getApiServiceInstance());
        }
        // Checking isRegistered first avoids registering the same instance twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }

    /**
     * 设置返回
     */
    public View setBack() {
        // The back container is shown and returned so the caller can attach its own click
        // listener.
        View backRL = findViewById(R.id.rl_title_back);
        backRL.setVisibility(View.VISIBLE);
        return backRL;
    }

    /**
     * 设置返回
     */
    public View setBack(int res) {
        View backRL = findViewById(R.id.rl_title_back);
        backRL.setVisibility(View.VISIBLE);
        ImageView iv = findViewById(R.id.iv_title_back);
        iv.setImageResource(res);
        return backRL;
    }

    /**
     * 右侧按钮title
     *
     * @param resID 图片ID
     */
    public View setRight(int resID) {
        ImageView ivTitleRight = findViewById(R.id.iv_title_right);
        ivTitleRight.setImageResource(resID);
        ivTitleRight.setVisibility(View.VISIBLE);
        return ivTitleRight;
    }

    /**
     * 右侧按钮title
     */
    public View setRightText(String rightText) {
        TextView tv = findViewById(R.id.tv_title_right);
        tv.setText(rightText);
        tv.setVisibility(View.VISIBLE);
        return tv;
    }

    /**
     * 右侧按钮title
     */
    public View setRightGone(String rightText) {
        // The text is still set while the view is hidden, so a later setVisibility(VISIBLE) shows
        // it without another call.
        TextView tv = findViewById(R.id.tv_title_right);
        tv.setText(rightText);
        tv.setVisibility(View.GONE);
        return tv;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent event) {
    }

    /**
     * 设置屏幕
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the window of the given activity, not necessarily this one. Alpha runs from 0,
        // fully transparent, to 1, opaque, so 0.5f leaves the window half transparent.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
