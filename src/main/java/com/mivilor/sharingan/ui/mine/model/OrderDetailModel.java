/*
 * Serves the single-order screen. It loads one order by id and offers cancel, confirm-receipt and
 * pay-again actions, using the same action names as the order list model, so both screens send
 * identical requests for these actions.
 */
package com.mivilor.sharingan.ui.mine.model;

import com.mivilor.sharingan.ui.mine.contract.OrderDetailContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class OrderDetailModel extends OrderDetailContract.Model {

    @Override
    public Observable<CommonBean> loadData(String id) {
        return apiService.getOrderDetail("hjsg_order_show", id);
    }

    @Override
    public Observable<CommonBean> cancelOrder(String id) {
        return apiService.cancelOrder("hjsg_order_cancel", id);
    }

    @Override
    public Observable<CommonBean> confirmReceive(String id) {
        return apiService.cancelOrder("hjsg_order_finish", id);
    }

    @Override
    public Observable<CommonBean> payOrder(String oid) {
        return apiService.payOrder("hjsg_order_payAgain", oid);
    }
}
