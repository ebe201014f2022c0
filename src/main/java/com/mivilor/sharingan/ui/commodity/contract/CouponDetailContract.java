/*
 * Declares the roles for showing one coupon package and paying for it.
 */
package com.mivilor.sharingan.ui.commodity.contract;

import com.mivilor.sharingan.net.ApiService;
import com.mivilor.sharingan.ui.commodity.bean.CouponDetailBean;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.norrerix.yijia.baselib.base.BaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

/**
 * 券包详情
 */
public interface CouponDetailContract {
    interface View extends BaseView {
        void showData(CouponDetailBean bean);
        void goToPay(OrderToPayBean bean, int type);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getData(String mId);
        /**
         * The model's payCoupon takes only an id string, so type never reaches the model; the
         * view's goToPay takes an int type alongside the OrderToPayBean.
         */
        public abstract void payCoupon(String mId,int type);
    }

    abstract class Model extends BaseModel<ApiService> {
        public abstract Observable<CommonBean> getData(String mId);
        public abstract Observable<CommonBean> payCoupon(String couponIds);
    }
}
