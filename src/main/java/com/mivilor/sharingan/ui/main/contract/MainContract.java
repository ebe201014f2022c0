/*
 * Contract for version checking. The presenter's getVersionsInfo asks the model for a CommonBean,
 * and the view receives the result as an UpdateVersionBean through loadVersionInfo.
 */
package com.mivilor.sharingan.ui.main.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.ui.commodity.bean.UpdateVersionBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public interface MainContract {
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getVersionsInfo();

    }

    public interface View extends BaseView {
        void loadVersionInfo(UpdateVersionBean result);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getVersionsInfo();

    }
}
