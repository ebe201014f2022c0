/*
 * Ties the login screen's roles together: the presenter is typed on this Model and View, and the
 * model's login returns an rx Observable of CommonBean for the presenter to subscribe to. View
 * adds nothing to BaseView.
 */
package com.mivilor.sharingan.ui.login.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public interface LoginContract {
    interface View extends BaseView {}

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void login(String account, String password);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> login(String account, String password);
    }
}
