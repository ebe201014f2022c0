/*
 * Pages through coupons offered for purchase and opens one by id. Page values are sent to
 * apiService as strings.
 */
package com.mivilor.sharingan.ui.commodity.model;

import com.mivilor.sharingan.ui.commodity.contract.CouponListContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

/**
 * 优惠卷列表
 */
public class CouponListModel extends CouponListContract.Model {
    @Override
    public Observable<CommonBean> getList(int page, int pageSize) {
        return apiService.getCouponList("hjsg_coupon_buy_list",String.valueOf(page),String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> buyCoupon(String id) {
        // Sends the same hjsg_coupon_buy_show action as CouponDetailModel.getData.
        return apiService.payCoupon("hjsg_coupon_buy_show",id);
    }
}
