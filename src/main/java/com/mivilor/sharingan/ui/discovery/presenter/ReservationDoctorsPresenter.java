/*
 * Validates and submits a reservation request, and sorts the user's verification state into one of
 * three view outcomes. submitData checks its inputs before any loading dialog opens, then sends
 * them through the model and shows either the server message or the success result. getUserInfo
 * opens the loading dialog, reads studentState from the returned user info and calls showUserInfo,
 * underReview or unverified. In both methods onFinish closes the dialog that the method opened.
 */
package com.mivilor.sharingan.ui.discovery.presenter;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.UserInfoBean;
import com.mivilor.sharingan.ui.discovery.contract.ReservationDoctorsContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

public class ReservationDoctorsPresenter extends ReservationDoctorsContract.Presenter{

    @Override
    public void submitData(String type, String describe) {

        // The type is checked before the description, so when both are empty only the type prompt
        // appears. Each early return happens before showLoading, so no dialog is left open.
        if(EmptyUtil.isEmpty(type))
        {
            ToastUtil.showCenterSingleMsg(R.string.select_eyesight);
            return;
        }

        if(EmptyUtil.isEmpty(describe))
        {
            ToastUtil.showCenterSingleMsg(R.string.input_describe);
            return;
        }
        view.showLoading(null);
        addSubscription(model.submitData(type, describe), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // This uses checkSuccess rather than checkDataSuccess because the submission needs
                // no data body. When the check fails, showMsg displays the server's message.
                if (!ResultMsgUtil.checkSuccess(commonBean)) {
                    ResultMsgUtil.showMsg(commonBean);
                } else {
                    view.submitResult();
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

    @Override
    public void getUserInfo() {
        view.showLoading(null);
        addSubscription(model.getUserInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // Nothing reaches the view when the data check fails or the bean parses to null;
                // only onFinish runs.
                if (ResultMsgUtil.checkDataSuccess(model)) {
                    UserInfoBean infoBean = model.getResultBean(UserInfoBean.class);
                    if(infoBean!=null) {
                        // State 1 shows the info, state 2 means under review, and any other value,
                        // such as 0 or 3, is treated as unverified.
                        int state = infoBean.getStudentState();
                        if (state == 1) {
                            view.showUserInfo(infoBean);
                        } else if (state == 2) {
                            view.underReview();
                        } else {
                            view.unverified();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
