/*
 * Changes the password from an old value to a new one. The View gets the raw CommonBean reply, so
 * it is the View that reads the outcome from it.
 */
package com.mivilor.sharingan.ui.mine.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public interface ModificationPasswordContract {
    interface View extends BaseView {

        void loadModificationPassword(CommonBean result);
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> modificationPassword(String oldPassword, String newPassword);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * The Model request carries only the old and new passwords, so confirmPassword goes no
         * further than the Presenter.
         */
        public abstract void modificationPassword(String oldPassword, String newPassword, String confirmPassword);
    }
}
