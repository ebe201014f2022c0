/*
 * Runs the login request for LoginActivity, wrapped in the view's loading dialog and subscribed
 * through addSubscription with an ApiCallback.
 */
package com.mivilor.sharingan.ui.login.presenter;

import com.mivilor.sharingan.ui.login.contract.LoginContract;
import com.mivilor.sharingan.utils.LoginUtil;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.bean.UserBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.PreferenceUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void login(final String account, String password) {
        view.showLoading(null);
        addSubscription(model.login(account, password), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkDataSuccess(model)) {
                    PreferenceUtil.putString("fileVisitor", "keyUserPhone", account);
                    UserBean userBean = model.getResultBean(UserBean.class);
                    if (userBean != null) {
                        LoginUtil.loginSuccess(userBean);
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
}
