/*
 * Builds a dialog's model and presenter from the subclass's two generic parameters, gives the
 * model the shared API service and gives the presenter the hosting activity. Views are bound only
 * through setContentView(int), so a subclass must use that overload for its annotated fields to be
 * filled and for initView to run.
 */
package com.mivilor.sharingan.base;

import android.app.Dialog;
import android.support.annotation.NonNull;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.net.ApiServiceFactory;
import com.norrerix.yijia.baselib.base.AppBaseActivity;
import com.norrerix.yijia.baselib.base.BaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.TUtil;

import butterknife.ButterKnife;

/**
 * A dialog with its own model (with the service) and presenter, named by the generic parameters.
 * The views are bound after setContentView, then initView runs.
 */
@SuppressWarnings("unchecked")
public class BaseDialog<M extends BaseModel, P extends BasePresenter> extends Dialog {
    public AppBaseActivity activity;
    public M model;
    public P presenter;

    public BaseDialog(@NonNull AppBaseActivity context) {
        super(context, R.style.dialog);
        activity = context;
        // Index 0 reads the first type argument and index 1 the second, matching the order of M
        // and P.
        model = TUtil.getT(this, 0);
        presenter = TUtil.getT(this, 1);
        if (model != null) {
            model.setService(ApiServiceFactory.getApiServiceInstance());
        }
        if (presenter != null) {
            presenter.setContext(context);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView, because the views it looks up exist only
        // once the layout is inflated. initView then runs with the fields already set.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
    }
}
