/*
 * Fetches the user's profile and changes the head image. Model.uploadImage takes a File and
 * returns an UploadHeadImgResult, unlike the other calls here, which return CommonBean. The
 * Presenter's uploadImage takes a String instead. updateHead sends a head URL, and its raw reply
 * reaches the View through loadUpDateHeadResult.
 */
package com.mivilor.sharingan.ui.mine.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.bean.UploadHeadImgResult;
import com.mivilor.sharingan.bean.UserInfoBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.io.File;

import rx.Observable;

public interface UserInfoContract {
    interface View extends BaseView {

        void loadUserInfo(UserInfoBean userInfoBean);

        void loadUpDateHeadResult(CommonBean result);
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getUserInfo();

        public abstract Observable<UploadHeadImgResult> uploadImage(File imgFile);

        public abstract Observable<CommonBean> updateHead(String headurl);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getUserInfo();

        public abstract void uploadImage(String headImage);

        public abstract void upDateHead(String headurl);
    }
}
