/*
 * Backs a single order's detail screen. loadData fetches the order and shows it, and cancelOrder,
 * confirmReceive and payOrder act on it. Each method shows a loading indicator, sends one request
 * through addSubscription and dismisses the indicator in onFinish. No state is kept between calls,
 * and every request carries only the id it was given. Unsuccessful responses and network failures
 * appear as messages, except in confirmReceive, where only success produces a view callback.
 */
package com.mivilor.sharingan.ui.mine.presenter;

import com.mivilor.sharingan.ui.commodity.bean.OrderDetailBean;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.mivilor.sharingan.ui.mine.contract.OrderDetailContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.ToastUtil;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {
    @Override
    public void loadData(String id) {
        view.showLoading("");
        addSubscription(model.loadData(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // The shared result helper decides whether the response counts as a success with
                // data. If it does not, the response's message is shown and the detail view is not
                // updated.
                if (ResultMsgUtil.checkDataSuccess(model)){
                    OrderDetailBean bean = model.getResultBean(OrderDetailBean.class);
                    view.showOrderDetail(bean);
                }else {
                    ResultMsgUtil.showMsg(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void cancelOrder(String id) {
        view.showLoading("");
        addSubscription(model.cancelOrder(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // Only success notifies the view. Unsuccessful or failed calls show their message.
                if (model.isSucceed()){
                    view.cancelSuccess();
                }else {
                    ResultMsgUtil.showMsg(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void confirmReceive(String id) {
        view.showLoading("");
        addSubscription(model.confirmReceive(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // Only a successful confirmation reaches the view. Unsuccessful responses and
                // failures only close the loading indicator.
                if (model.isSucceed()){
                    view.confirmReceiveSuccess();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void payOrder(String id, final int jifen) {
        view.showLoading("");
        addSubscription(model.payOrder(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()){
                    // The response body becomes an OrderToPayBean. jifen takes no part in the
                    // request and is only handed to goToPay alongside it.
                    OrderToPayBean bean = model.getResultBean(OrderToPayBean.class);
                    view.goToPay(bean,jifen);
                }else {
                    ResultMsgUtil.showMsg(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Network failures show the callback's message in a centered toast, the same as
                // the cancel and load paths.
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
