/*
 * Chains two requests to start paying for a coupon. getData loads the CouponDetailBean for an id
 * and passes its pay id and getBuyJifun value to payCoupon. payCoupon requests an OrderToPayBean
 * and hands it, together with that value, to the view's goToPay. Each step shows loading, reports
 * a refused result or failure with a message (which stops the chain), and dismisses the loading in
 * onFinish.
 */
package com.mivilor.sharingan.ui.commodity.presenter;

import com.mivilor.sharingan.ui.commodity.bean.CouponDetailBean;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.mivilor.sharingan.ui.commodity.contract.CouponDetailContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.ToastUtil;

public class CouponDetailPresenter extends CouponDetailContract.Presenter {

    @Override
    public void getData(String id) {
        view.showLoading("");
        addSubscription(model.getData(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model == null || !model.isSucceed()) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    CouponDetailBean bean = model.getResultBean(CouponDetailBean.class);
                    // The detail is used only to start the pay request; the view never receives
                    // it.
                    payCoupon(bean.getPayId(), bean.getBuyJifun());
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
    public void payCoupon(String pid, int jifun) {
        view.showLoading("");
        addSubscription(model.payCoupon(pid), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model == null || !model.isSucceed()) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    OrderToPayBean bean = model.getResultBean(OrderToPayBean.class);
                    // jifun is passed through unchanged from the caller, so the pay screen
                    // receives it along with the order.
                    view.goToPay(bean, jifun);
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
