/*
 * Pairs each Presenter method with a Model method that returns an Observable of CommonBean. The
 * View then gets the user's info, a completed submit, or one of two verification states.
 */
package com.mivilor.sharingan.ui.discovery.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.bean.UserInfoBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

/**
 * Doctor reservation screen: show the user's info, then submit a type and a description.
 */
public interface ReservationDoctorsContract {
    interface View extends BaseView {
        void showUserInfo(UserInfoBean userInfoBean);
        /**
         * Takes no argument, so the View learns only that the submission finished.
         */
        void submitResult();
        //审核中
        void underReview();
        //未认证
        void unverified();
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getUserInfo();
        /**
         * Takes the same type and describe strings as the Presenter's submitData and returns the
         * server's reply as a CommonBean.
         */
        public abstract Observable<CommonBean> submitData(String type, String describe);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getUserInfo();
        public abstract void submitData(String type, String describe);
    }
}
