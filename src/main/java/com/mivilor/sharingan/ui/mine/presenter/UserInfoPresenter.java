/*
 * Loads the user's profile and changes the profile picture. getUserInfo fetches the profile and
 * hands it to the view. Changing the picture is a chain: uploadImage compresses the chosen file
 * and uploads it, then passes the returned value to upDateHead, which saves it as the new head and
 * reports the result. The loading indicator opened by uploadImage stays up across both requests.
 */
package com.mivilor.sharingan.ui.mine.presenter;

import com.mivilor.sharingan.bean.UploadHeadImgResult;
import com.mivilor.sharingan.bean.UserInfoBean;
import com.mivilor.sharingan.ui.mine.contract.UserInfoContract;
import com.mivilor.sharingan.utils.BitmapUtils;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.io.File;

public class UserInfoPresenter extends UserInfoContract.Presenter {
    @Override
    public void getUserInfo() {
        view.showLoading(null);
        addSubscription(model.getUserInfo(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // A null or unsuccessful response, or a missing result bean, leaves the view
                // untouched. Only network failures show a message.
                if (model != null && model.isSucceed()) {
                    UserInfoBean userInfoBean = model.getResultBean(UserInfoBean.class);
                    if (userInfoBean != null) {
                        view.loadUserInfo(userInfoBean);
                    }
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
    public void upDateHead(String path) {
        // No loading indicator is opened here. The method relies on the one uploadImage shows, and
        // its onFinish closes it.
        addSubscription(model.updateHead(path), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean != null && bean.isSucceed()) {
                    view.loadUpDateHeadResult(bean);
                }else {
                    ResultMsgUtil.showMsg(bean);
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
    public void uploadImage(String filePath) {
        view.showLoading(null);
        // The file is compressed first, and the compressed file is uploaded instead of the
        // original path.
        File file = BitmapUtils.compressImage(filePath,200*1024-1);
        addSubscription(model.uploadImage(file), new ApiCallback<UploadHeadImgResult>() {
            @Override
            public void onSuccess(UploadHeadImgResult bean) {
                // Any of these cases ends the chain here and closes the loading indicator itself,
                // because this callback's onFinish is empty.
                if (bean == null || !bean.isSucceed() || bean.getRedata() == null) {
                    view.dismissLoading();
                }else {
                    // The upload result's redata, turned into a string, becomes the new head
                    // value, and upDateHead's onFinish then dismisses loading.
                    upDateHead(bean.getRedata().toString());
                }
            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoading();
                ToastUtil.showCenterSingleMsg(msg);
            }

            // Left empty so loading stays visible while upDateHead runs. The failure paths above
            // dismiss it themselves, and after a successful upload upDateHead does.
            @Override
            public void onFinish() {
            }
        });
    }
}
