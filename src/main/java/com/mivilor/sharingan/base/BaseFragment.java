package com.mivilor.sharingan.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.mivilor.sharingan.event.LoginSucceedEvent;
import com.mivilor.sharingan.event.LogoutEvent;
import com.mivilor.sharingan.net.ApiServiceFactory;
import com.norrerix.yijia.baselib.base.AppBaseActivity;
import com.norrerix.yijia.baselib.base.BaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.TUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Creates the model (with the service) and presenter named by the generic parameters, binds the
 * views each time they are created and then calls initView. Login and logout arrive as events.
 */
@SuppressWarnings("unchecked")
public class BaseFragment<M extends BaseModel, P extends BasePresenter> extends Fragment implements View.OnClickListener {
    public AppBaseActivity activity;
    public M model;
    public P presenter;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppBaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = TUtil.getT(this, 0);
        presenter = TUtil.getT(this, 1);
        if (model != null) {
            model.setService(ApiServiceFactory.getApiServiceInstance());
        }
        if (presenter != null) {
            presenter.setContext(activity);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    public void initView() {
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
    }

    public void showLoadingDialog() {
        activity.showLoadingDialog();
    }

    public void dismissLoadingDialog() {
        activity.dismissLoadingDialog();
    }

    /**
     * The views stay bound until the presenter's requests end here: a pager drops a tab's view
     * while its replies may still come, and a view made again is bound anew.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
