/*
 * Fetches tracking details for one shipment, identified by an express number and an express
 * company. Presenter and Model take the same pair of arguments, and the result reaches the View as
 * a single LogisticsBean in showLogisticsInfo.
 */
package com.mivilor.sharingan.ui.mine.contract;

import com.mivilor.sharingan.base.AppBaseModel;
import com.mivilor.sharingan.ui.commodity.bean.LogisticsBean;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public interface LogisticsContract {
    interface View extends BaseView {

        void showLogisticsInfo(LogisticsBean logisticsBean);
    }

    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> loadData(String expressNum, String expressCompany);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void loadData(String expressNum, String expressCompany);
    }
}
