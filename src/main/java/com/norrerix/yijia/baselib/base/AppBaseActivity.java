/*
 * Base activity that creates a model and presenter from the subclass's generic arguments, binds
 * ButterKnife views whenever content is set, and tears everything down in onDestroy. When a
 * subclass calls super.onCreate before setContentView, model and presenter exist by the time
 * bindView runs initView. initDataBinding runs at the end of onCreate, before such a
 * setContentView, so views are not yet bound there. onDestroy dismisses the loading dialog, ends
 * the presenter's subscriptions, unbinds the views and leaves EventBus.
 */
package com.norrerix.yijia.baselib.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Creates the model and presenter named by the generic parameters and binds the views after
 * setContentView, then calls initView.
 */
public class AppBaseActivity<T extends BaseModel, E extends BasePresenter> extends AppCompatActivity {
    public AppBaseActivity activity;
    public T model;
    public E presenter;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Indexes 0 and 1 follow the order of T and E; either is null when the subclass does not
        // name concrete classes.
        model = TUtil.getT(this, 0);
        presenter = TUtil.getT(this, 1);
        if (presenter != null) {
            presenter.setContext(this);
        }
        initDataBinding();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Both overrides bind right after the content exists, so bound fields are valid inside
        // initView.
        bindView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindView();
    }

    private void bindView() {
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void initView() {
    }

    public void initDataBinding() {
    }

    public void showLoadingDialog() {
        // No dialog is shown on an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        // One dialog is created lazily and reused for every later call.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Unregisters only when this activity was registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
