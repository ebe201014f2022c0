/*
 * Gates an action behind the user's verification state. checkCertification first sends logged-out
 * users to LoginActivity, then fetches basic user info through the presenter and calls the
 * listener's doThis only when the returned student state is 1. State 0 opens a dialog offering
 * CertificationActivity and state 2 shows a toast. A failed result either redirects to login on
 * token expiry or shows the server message. The loading dialog opened before the request is
 * dismissed in onFinish.
 */
package com.mivilor.sharingan.utils;

import android.content.Intent;
import android.view.View;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.bean.UserInfoBean;
import com.mivilor.sharingan.net.ApiServiceFactory;
import com.mivilor.sharingan.ui.login.activity.LoginActivity;
import com.mivilor.sharingan.ui.mine.activity.CertificationActivity;
import com.mivilor.sharingan.view.dialog.CommonDialog;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.ToastUtil;

/**
 * 验证是否以及认证
 */

public class CertificationUtil {

    public static void checkCertification(final BaseActivity activity, BasePresenter presenter, final CertificateListener listener) {
        if (!LoginUtil.isLogin()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        activity.showLoadingDialog();
        presenter.addSubscription(ApiServiceFactory.getApiServiceInstance().getAction("hjsg_my_user_basics_info"), new ApiCallback<CommonBean>() {

            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    UserInfoBean bean = model
                            .getResultBean(UserInfoBean.class);
                    if (bean != null){
                        // Values other than 0, 1 and 2 match no case, and the method then ends
                        // without any feedback. A null bean is likewise passed over.
                        switch (bean.getStudentState()) {
                            case 0:
                                //未实名
                                showConfirmDialog(activity);
                                break;
                            case 1:
                                listener.doThis();
                                break;
                            case 2:
                                //认证中
                                ToastUtil.showCenterSingleMsg(R.string.certificating);
                                break;
                        }
                    }

                } else {
                    // On a non-success result, token expiry is checked first, so an expired
                    // session leads to login rather than to a message.
                    if (ResultMsgUtil.tokenOverdue(model)) {
                        //token 过期时跳转登录
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    } else {
                        ResultMsgUtil.showMsg(model);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                activity.dismissLoadingDialog();
            }
        });
    }

    private static void showConfirmDialog(final BaseActivity activity) {
        final CommonDialog commonDialog = new CommonDialog();
        // The title is empty. The right button opens CertificationActivity and the left one only
        // closes the dialog; both listeners dismiss it themselves.
        commonDialog.createDialog(activity, "", "你还未实名，请先进行实名认证");
        commonDialog.getBtnRight().setText("去认证");
        commonDialog.getBtnLeft().setText("下次再说");
        commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialogRightListener(View view) {
                activity.startActivity(new Intent(activity, CertificationActivity.class));
                commonDialog.dismiss();
            }

            @Override
            public void onCommonDialogLeftListener(View view) {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();

    }

    /**
     * This callback runs only when the fetched student state is 1.
     */
    public interface CertificateListener{
        void doThis();
    }
}
