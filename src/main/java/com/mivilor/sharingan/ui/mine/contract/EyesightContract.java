/*
 * Loads one set of eyesight data with no request parameters. The View gets either the data through
 * loadEyesData or one of two separate empty outcomes, noData and noCertification, so it can show a
 * different state for each.
 */
package com.mivilor.sharingan.ui.mine.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.bean.EyesightGridBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public interface EyesightContract {
    interface View extends BaseView {

        void loadEyesData(EyesightGridBean data);

        void noData();

        void noCertification();
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getEyesData();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getEyesData();
    }
}
