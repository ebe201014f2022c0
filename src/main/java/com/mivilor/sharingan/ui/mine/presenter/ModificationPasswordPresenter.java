/*
 * Validates a password change form, sends the change and, on success, stores the user returned by
 * the server as the current login. The old password, new password and confirmation must each be
 * non-empty, and the new password must equal the confirmation. The first failed check shows a
 * toast and no request is sent.
 */
package com.mivilor.sharingan.ui.mine.presenter;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.ui.mine.contract.ModificationPasswordContract;
import com.mivilor.sharingan.utils.LoginUtil;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.bean.UserBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

public class ModificationPasswordPresenter extends ModificationPasswordContract.Presenter {

    @Override
    public void modificationPassword(String oldPassword, String newPassword, String affirmPassword) {
        if (EmptyUtil.isEmpty(oldPassword)) {
            ToastUtil.showCenterSingleMsg(R.string.old_password_hint);
        } else if (EmptyUtil.isEmpty(newPassword)) {
            ToastUtil.showCenterSingleMsg(R.string.new_password_hint);
        } else if (EmptyUtil.isEmpty(affirmPassword)) {
            ToastUtil.showCenterSingleMsg(R.string.affirm_password_hint);
        } else if (!newPassword.equals(affirmPassword)) {
            ToastUtil.showCenterSingleMsg(R.string.password_inconformity);
        } else {
            view.showLoading(null);
            addSubscription(model.modificationPassword(oldPassword, newPassword), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    if (ResultMsgUtil.checkDataSuccess(model)) {
                        // The view is told of success before the user is read, so this runs even
                        // if no user comes back.
                        view.loadModificationPassword(model);
                        // the server returns the refreshed user, which replaces the stored login
                        UserBean userBean = model.getResultBean(UserBean.class);
                        if (userBean != null) {
                            LoginUtil.loginSuccess(userBean);
                            // Returning here skips showMsg. Without a user, or after a failed
                            // check, control falls through and the server message is shown.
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
}
