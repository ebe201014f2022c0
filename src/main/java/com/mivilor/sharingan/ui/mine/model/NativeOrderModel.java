/*
 * Provides the order list screen's requests: a paged, filtered order list plus cancel,
 * confirm-receipt and pay-again actions keyed by order id. Each is forwarded to the shared
 * apiService with a fixed action name.
 */
package com.mivilor.sharingan.ui.mine.model;

import com.mivilor.sharingan.ui.mine.contract.NativeOrderContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class NativeOrderModel extends NativeOrderContract.Model{

    @Override
    public Observable<CommonBean> getOrderList(int pageIndex, int pageSize, String shopId, String orderStatus, String payType, String payStatus) {
        // Paging numbers become strings; the shop, order status, pay type and pay status filters
        // pass through unchanged.
        return apiService.getOrderList("hjsg_order_list", String.valueOf(pageIndex), String.valueOf(pageSize), shopId, orderStatus, payType, payStatus);
    }

    @Override
    public Observable<CommonBean> cancelOrder(String id) {
        return apiService.cancelOrder("hjsg_order_cancel", id);
    }

    @Override
    public Observable<CommonBean> confirmReceive(String id) {
        return apiService.confirmReceive("hjsg_order_finish", id);
    }

    @Override
    public Observable<CommonBean> payOrder(String oid) {
        return apiService.payOrder("hjsg_order_payAgain", oid);
    }
}
