/*
 * Drives the register screen's two requests, code sending and register-or-reset, each wrapped in
 * the view's loading dialog and subscribed through addSubscription. A flag set by setForgetPw
 * picks which model request register sends, so the activity must call it before the first submit.
 * A successful code send starts the view's countdown; a successful register or reset logs the user
 * in and notifies the view.
 */
package com.mivilor.sharingan.ui.login.presenter;

import com.mivilor.sharingan.ui.login.contract.RegisterContract;
import com.mivilor.sharingan.utils.LoginUtil;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.bean.UserBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.PreferenceUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import rx.Observable;

public class RegisterPresenter extends RegisterContract.Presenter {
    /**
     * False by default, which means register. Only setForgetPw sets it, and nothing resets it.
     */
    private boolean mForgetPw;

    @Override
    public void setForgetPw() {
        mForgetPw = true;
    }

    /**
     * The flag is read at call time. With mForgetPw true, the same account, password and code go
     * to forgetPw instead of register.
     */
    private Observable<CommonBean> getModel(String account, String password, String code) {
        return mForgetPw ? model.forgetPw(account, password, code) : model.register(account, password, code);
    }

    @Override
    public void register(final String account, String password, String code) {
        view.showLoading(null);
        addSubscription(getModel(account, password, code), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // After a successful register or reset the user is logged in directly and the
                // screen closes. As in LoginPresenter, the account is saved first: loginSuccess
                // binds the push alias from it.
                if (ResultMsgUtil.checkDataSuccess(model)) {
                    PreferenceUtil.putString("fileVisitor", "keyUserPhone", account);
                    // If the bean is null, the code falls through to showMsg, and the screen stays
                    // open.
                    UserBean userBean = model.getResultBean(UserBean.class);
                    if (userBean != null) {
                        LoginUtil.loginSuccess(userBean);
                        view.loginSuccess();
                        return;
                    }
                }
                ResultMsgUtil.showMsg(model);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void sendCode(String phone) {
        view.showLoading(null);
        addSubscription(model.sendCode(phone), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // Uses checkSuccess rather than checkDataSuccess, since nothing is read from the
                // response. A failed check shows the response's message and starts no countdown.
                if (ResultMsgUtil.checkSuccess(model)) {
                    view.sendSuccess();
                }
                else {
                    ResultMsgUtil.showMsg(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
