/*
 * Declares the roles for placing an order and paying for it. One Model serves two presenters:
 * Presenter loads order details, address and postage and submits the order, either from the cart
 * or as a direct purchase, and PayPresenter drives the payment step through its own PayView. Most
 * model calls return an Observable of CommonBean, while getIp, aliPay and wxPay return a String, a
 * PayResultBean and a Boolean.
 */
package com.mivilor.sharingan.ui.commodity.contract;

import android.content.Context;
import android.content.Intent;

import com.mivilor.sharingan.net.ApiService;
import com.mivilor.sharingan.ui.commodity.bean.AddressBean;
import com.mivilor.sharingan.ui.commodity.bean.JifunBean;
import com.mivilor.sharingan.ui.commodity.bean.OrderInfo;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.mivilor.sharingan.ui.commodity.bean.PayResultBean;
import com.mivilor.sharingan.ui.commodity.bean.PayWayBean;
import com.mivilor.sharingan.ui.commodity.bean.WxPayBean;
import com.norrerix.yijia.baselib.base.BaseModel;
import com.norrerix.yijia.baselib.base.BasePresenter;
import com.norrerix.yijia.baselib.base.BaseView;
import com.norrerix.yijia.baselib.bean.CommonBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface OrderContract {
    interface View extends BaseView {
        void showAddress(AddressBean addressBean);

        void showProductInfo(ArrayList<OrderInfo> orderInfoList);

        void showPostage(ArrayList<OrderInfo> orderInfoList);

        void goToPay(OrderToPayBean orderToPayBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void loadOrderInfo(Intent intent);

        public abstract void getIp();

        /**
         * Cart checkout passes several goods and coupons as single strings (gids, couponIds),
         * whereas commitOrder takes one gid, a num and one couponId.
         */
        public abstract void commitCartOrder(String aid, String gids, String userNote, String couponIds
                , String invoiceType, String invoiceName, String invoiceDetail);

        public abstract void commitOrder(String aid, String gid, String num, String userNote
                , String couponId, String invoiceType, String invoiceName, String invoiceDetail);

        public abstract void updatePostage(AddressBean addressBean);
    }

    abstract class Model extends BaseModel<ApiService> {
        //获取收货地址列表
        public abstract Observable<CommonBean> loadAddress();

        //获取商品信息
        public abstract Observable<CommonBean> getOrderInfo(String city, String pid, String num);

        public abstract Observable<String> getIp();

        //通过购物车提交订单
        public abstract Observable<CommonBean> commitCartOrder(String aid, String gids, String userNote, String couponIds
                , String invoiceType, String invoiceName, String invoiceDetail);

        //通过立即购买提交订单
        public abstract Observable<CommonBean> commitOrder(String aid, String gid, String num
                , String userNote, String couponId
                , String invoiceType, String invoiceName, String invoiceDetail);

        /**
         * Needs a client ip, yet PayPresenter's getWXPayInfo takes only an order id, so the ip has
         * to come from presenter state; PayPresenter also declares getIp.
         */
        public abstract Observable<CommonBean> getWXPayInfo(String orderId, String ip);

        public abstract Observable<CommonBean> getAliPayInfo(String orderId);

        public abstract Observable<CommonBean> integralPay(String orderId);

        public abstract Observable<CommonBean> getJifun();

        public abstract Observable<CommonBean> loadPayWay();

        /**
         * Takes an orderInfo string and a Context rather than an order id, so the presenter's
         * aliPay(oderid) must produce that string before calling it.
         */
        public abstract Observable<PayResultBean> aliPay(String orderInfo, Context context);

        public abstract Observable<Boolean> wxPay(WxPayBean wxPayBean);
    }

    //支付相关

    /**
     * @description 商品直接支付
     */
    abstract class PayPresenter extends BasePresenter<Model, PayView> {

        public abstract void getWXPayInfo(String orderId);

        public abstract void getAliPayInfo(String orderId);

        public abstract void integral(String orderId);

        public abstract void loadJifunBalance();

        public abstract void loadPayWay();

        public abstract void getIp();

        public abstract void aliPay(String oderid);

        /**
         * Has no model counterpart, so the coupon type stays within the presenter.
         */
        public abstract void setCoupon(String coupon_type);
    }

    /**
     * Receives the balance as a JifunBean and pay ways as PayWayBean items, while the model
     * returns CommonBean for both, so the presenter converts them.
     */
    interface PayView extends BaseView {
        void showJifun(JifunBean jifunBean);
        void loadIntegralPay();

        void showPayWay(List<PayWayBean> payWays);
    }
}
