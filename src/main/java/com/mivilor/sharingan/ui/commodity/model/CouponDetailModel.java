/*
 * Fetches a coupon by id with the hjsg_coupon_buy_show action, and in payCoupon fetches payment
 * details with hjsg_order_payShow. Both return apiService's Observable as is.
 */
package com.mivilor.sharingan.ui.commodity.model;

import com.mivilor.sharingan.ui.commodity.contract.CouponDetailContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

/**
 * 优惠卷详情
 */
public class CouponDetailModel extends CouponDetailContract.Model {
    @Override
    public Observable<CommonBean> getData(String id) {
        return apiService.payCoupon("hjsg_coupon_buy_show",id);
    }

    @Override
    public Observable<CommonBean> payCoupon(String id) {
        return apiService.getRepayInfo("hjsg_order_payShow",id);
    }
}
