/*
 * Drives an order list screen and the actions on a single order. getOrderList pages through the
 * orders for one status and keeps pageIndex across calls: a refresh restarts at page 1, and each
 * successful response moves it forward, so consecutive load-more calls fetch the following pages.
 * cancelOrder, confirmReceive and payOrder each show a loading indicator, send one request through
 * addSubscription and close the indicator in onFinish. Results reach the view through matching
 * callbacks.
 */
package com.mivilor.sharingan.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.ui.commodity.bean.NativeOrderBean;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.mivilor.sharingan.ui.mine.contract.NativeOrderContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.List;

public class NativeOrderPresenter extends NativeOrderContract.Presenter {
    /**
     * The next page to request, starting at 1. A refresh resets it, and only a successful response
     * advances it, so a failed load-more asks for the same page again.
     */
    private int pageIndex=1;
    private int pageSize=10;
    @Override
    public void getOrderList(String orderStatus, boolean refresh) {
        if (refresh){
            pageIndex=1;
        }
        // Only the page window and orderStatus vary, and the other filter arguments are passed as
        // empty strings. No loading indicator is shown here, but on a refresh onFinish still
        // dismisses one.
        addSubscription(model.getOrderList(pageIndex,pageSize,"",orderStatus,"",""), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)){
                    // The index moves before the list is checked, so an empty page also advances
                    // it. For example, after a refresh loads page 1, the next load-more asks for
                    // page 2.
                    pageIndex++;
                    List<NativeOrderBean> list = model.getListResultBean(new TypeToken<List<NativeOrderBean>>() {
                    });
                    // An empty first page means the status has no orders at all, while an empty
                    // later page means the end of the list was reached.
                    if (EmptyUtil.isEmpty(list)){
                        if (refresh){
                            view.noData(true);
                        }else {
                            view.loadMoreEnd();
                        }
                    }else {
                        view.showList(list,refresh);
                        // Only a load-more call closes the load-more state. A refresh just hands
                        // the rows over together with its flag.
                        if (!refresh){
                            view.loadMoreComplete();
                        }
                    }
                }else if (!refresh){
                    // A rejected response only affects the load-more footer. On a refresh nothing
                    // is reported besides the onFinish dismissal.
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!refresh){
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Load-more calls report through loadMoreComplete, loadMoreEnd or loadMoreFail
                // instead, so only a refresh dismisses loading.
                if (refresh){
                    view.dismissLoading();
                }
            }
        });
    }

    @Override
    public void cancelOrder(String id) {
        view.showLoading("");
        addSubscription(model.cancelOrder(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // Only a successful response reaches the view. Unsuccessful responses and network
                // failures show their message.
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
                // Only success notifies the view. Any other outcome just closes the loading
                // indicator in onFinish.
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
                    // jifen is not sent with the request. The callback holds it and passes it to
                    // goToPay together with the OrderToPayBean parsed from the response.
                    OrderToPayBean bean = model.getResultBean(OrderToPayBean.class);
                    view.goToPay(bean,jifen);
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
}
