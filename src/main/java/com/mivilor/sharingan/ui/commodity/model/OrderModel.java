/*
 * Drives checkout. It loads the default address, payment types and an order preview, submits a
 * single-item or cart order, and pays by points, Alipay or WeChat. Server calls return
 * apiService's Observable directly. The two client-SDK payments wrap the SDK work in an
 * AsyncOnSubscribe that emits one result and completes. getWXPayInfo and getAliPayInfo ask the
 * server for an order's pay data.
 */
package com.mivilor.sharingan.ui.commodity.model;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.mivilor.sharingan.net.ApiService;
import com.mivilor.sharingan.ui.commodity.bean.PayResultBean;
import com.mivilor.sharingan.ui.commodity.bean.WxPayBean;
import com.mivilor.sharingan.ui.commodity.contract.OrderContract;
import com.norrerix.yijia.baselib.App;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.observables.AsyncOnSubscribe;

/**
 * 订单控制
 */
public class OrderModel extends OrderContract.Model {
    @Override
    public Observable<CommonBean> loadAddress() {
        return apiService.getByAction("hjsg_address_getDefault");
    }

    @Override
    public Observable<CommonBean> loadPayWay() {
        return ((ApiService)apiService).getByAction("hjsg_order_payType");
    }

    @Override
    public Observable<CommonBean> commitOrder(String addID, String pid, String num,String userNote,String couponId, String invoiceType, String invoiceName, String invoiceDetail) {
        // A single-item order sends a product id and a count. The cart variant below sends gids in
        // their place.
        return apiService.commitOrder("hjsg_order_addNow",addID,pid,num,userNote,couponId,invoiceType,invoiceName,invoiceDetail);
    }

    @Override
    public Observable<CommonBean> commitCartOrder(String addID, String gids, String userNote,String couponIds,String invoiceType, String invoiceName, String invoiceDetail) {
        return apiService.commitCartOrder("hjsg_order_addCart",addID,gids,userNote,couponIds,invoiceType,invoiceName,invoiceDetail);
    }

    @Override
    public Observable<CommonBean> getOrderInfo(String city, String pid, String num) {
        return apiService.getOrderInfo("hjsg_goods_orderGoods",city,pid,num);
    }

    @Override
    public Observable<PayResultBean> aliPay(String paramStr,final Context context) {
        // Nothing runs until subscription. next() then emits one inner Observable and completes
        // the outer stream, so a subscriber gets exactly one PayResultBean.
        return  Observable.create(new AsyncOnSubscribe<Object, PayResultBean>() {
                    // Reassigned on every next() call, so it only holds the task for that call.
                    PayTask aliPay ;
                    @Override
                    protected Object generateState() {
                        // No state is carried between calls, so null serves as the state.
                        return null;
                    }

                    @Override
                    protected Object next(Object state, long requested, Observer<Observable<? extends PayResultBean>> observer) {
                        // The cast requires context to be an Activity; any other Context throws
                        // ClassCastException here.
                        aliPay = new PayTask((Activity) context);
                        // payV2 blocks until the payment flow ends and returns its result as a
                        // string map, which PayResultBean wraps. The true argument is the SDK's
                        // flag for showing its loading view.
                        Map<String, String> result = aliPay.payV2(paramStr, true);
                        PayResultBean cover = new PayResultBean(result);
                        observer.onNext(Observable.just(cover));
                        observer.onCompleted();
                        return null;
                    }
                });
    }

    @Override
    public Observable<CommonBean> getJifun() {
        return ((ApiService)apiService).getByAction("hjsg_user_jifunSeller");
    }

    @Override
    public Observable<CommonBean> getAliPayInfo(String oid) {
        return ((ApiService)apiService).aliPay("hjsg_order_zfb_pay",oid);
    }

    @Override
    public Observable<CommonBean> getWXPayInfo(String oid, String ipAddress) {
        return ((ApiService)apiService).wxPay("hjsg_order_wx_pay",oid,ipAddress);
    }

    @Override
    public Observable<Boolean> wxPay(WxPayBean wbb) {
        return  Observable.create(new AsyncOnSubscribe<Object, Boolean>() {
            IWXAPI msgApi;
            @Override
            protected Object generateState() {
                return null;
            }

            @Override
            protected Object next(Object state, long requested, Observer<Observable<? extends Boolean>> observer) {
                // The API object is built from the application context and registered with the
                // bean's app id before the request is sent.
                msgApi = WXAPIFactory.createWXAPI(App.appContext, null);
                msgApi.registerApp(wbb.getAppid());
                PayReq request = new PayReq();
                request.appId = wbb.getAppid();
                request.partnerId = wbb.getPartnerid();
                request.prepayId= wbb.getPrepayid();
                request.packageValue = wbb.getPackageX();
                request.nonceStr= wbb.getNonceStr();
                request.timeStamp= wbb.getTimeStamp();
                request.sign=wbb.getSign();
                // The emitted Boolean is sendReq's return value: whether the request was handed to
                // WeChat, not whether the payment succeeded.
                observer.onNext(Observable.just(msgApi.sendReq(request)));
                observer.onCompleted();
                return null;
            }
        });
    }

    @Override
    public Observable<CommonBean> integralPay(String oid) {
        return ((ApiService)apiService).integralPay("hjsg_order_jifen_pay",oid);
    }

    @Override
    public Observable<String> getIp() {
        // Unlike the other calls, this fetches a full URL rather than an action name, and its
        // result is typed as a String rather than a CommonBean.
        return ((ApiService)apiService).getUrl("http://pv.sohu.com/cityjson?ie=utf-8");
    }
}
