/*
 * Declares the register screen's view, presenter and model. The presenter exposes one register
 * call plus a setForgetPw switch. The model has separate register and forgetPw requests with
 * identical parameters for the presenter to choose between. The view gets loginSuccess and
 * sendSuccess callbacks for the two kinds of request.
 */
package com.mivilor.sharingan.ui.login.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public interface RegisterContract {
    interface View extends BaseView {
        void loginSuccess();

        void sendSuccess();
    }

    abstract class Presenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
        public abstract void setForgetPw();

        public abstract void register(String account, String password, String code);

        public abstract void sendCode(String phone);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> register(String account, String password, String code);

        public abstract Observable<CommonBean> forgetPw(String account, String password, String code);

        public abstract Observable<CommonBean> sendCode(String phone);
    }
}
