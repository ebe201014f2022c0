/*
 * Runs the payment screen: it loads the available pay methods and the points balance, and pays an
 * order by one of three routes. Alipay and WeChat first fetch pay info from the server by order
 * id, then hand it to model.aliPay or model.wxPay, while points payment settles on the server
 * directly. A successful Alipay or points payment goes through paySucceed, which posts
 * OrderChangedEvent, opens PayResultActivity with the coupon stored by setCoupon and finishes
 * mContext. getIp must have set mIpAddress before getWXPayInfo, which sends it along.
 */
package com.mivilor.sharingan.ui.commodity.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.bean.IpBean;
import com.mivilor.sharingan.event.OrderChangedEvent;
import com.mivilor.sharingan.ui.commodity.activity.PayResultActivity;
import com.mivilor.sharingan.ui.commodity.bean.JifunBean;
import com.mivilor.sharingan.ui.commodity.bean.PayResultBean;
import com.mivilor.sharingan.ui.commodity.bean.PayWayBean;
import com.mivilor.sharingan.ui.commodity.bean.WxPayBean;
import com.mivilor.sharingan.ui.commodity.contract.OrderContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class PayPresenter extends OrderContract.PayPresenter {
    /**
     * Client IP sent with the WeChat pay-info request; it is null until getIp's callback runs and
     * empty after a failed lookup.
     */
    String mIpAddress;
    /**
     * Coupon value forwarded as the "coupon" extra to PayResultActivity; it is null unless
     * setCoupon was called.
     */
    private String mCoupon;


    @Override
    public void loadPayWay() {
        addSubscription(model.loadPayWay(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // Only a succeeded reply reaches the view; any other reply shows nothing, and
                // transport failures become a toast.
                if (model.isSucceed()) {
                    List<PayWayBean> payWayList = model.getListResultBean(new TypeToken<List<PayWayBean>>() {
                    });
                    view.showPayWay(payWayList);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void aliPay(String info) {
        // The observable emits a PayResultBean, which is read in onNext.
        addSubscription(model.aliPay(info, mContext),new Subscriber<PayResultBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PayResultBean o) {
                // Only a result status equal to "9000" counts as paid, and any other status or a
                // null result shows a toast. The toast text starts as the net_error string; for a
                // non-null result, that string and the memo are passed to EmptyUtil.checkString.
                if (o==null||!TextUtils.equals(o.getResultStatus(),"9000")){
                    String tips = mContext.getString(R.string.net_error);

                    if (o != null) {
                        tips = EmptyUtil.checkString(o.getMemo(),tips);
                    }
                    ToastUtil.showCenterSingleMsg(tips);
                }else{//支付成功
                   paySucceed();
                }
            }
        });

    }

    @Override
    public void getAliPayInfo(String id) {
        view.showLoading(null);
        addSubscription(model.getAliPayInfo(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // The redata is turned into a string and passed to aliPay as its info argument. A
                // null reply, a failed one, or one without redata shows the server message
                // instead.
                if (model!=null&&model.isSucceed()&&model.getRedata()!=null){
                    aliPay(model.getRedata().toString());
                }else{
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
    public void getWXPayInfo(String id) {
        view.showLoading(null);
        // mIpAddress is sent as it stands, so its value depends on whether getIp has already
        // completed.
        addSubscription(model.getWXPayInfo(id,mIpAddress), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model!=null&&model.isSucceed()&&model.getRedata()!=null){
                    // The reply is parsed to a WxPayBean and handed to wxPay, which subscribes to
                    // model.wxPay with it.
                    WxPayBean wxPayBean = model.getResultBean(WxPayBean.class);
                    wxPay(wxPayBean);
                }else{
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

    private void wxPay(WxPayBean resultBean) {
        addSubscription(model.wxPay(resultBean),new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean o) {

            }
        });
    }

    @Override
    public void loadJifunBalance() {
        addSubscription(model.getJifun(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // The balance reaches the view only on a succeeded reply.
                if (model.isSucceed()){
                    JifunBean resultBean = model.getResultBean(JifunBean.class);
                    view.showJifun(resultBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void integral(String id) {
        view.showLoading(null);
        addSubscription(model.integralPay(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // Points payment needs no client-side pay step. A succeeded reply runs paySucceed,
                // which finishes the screen, and then calls view.loadIntegralPay.
                if (model!=null&&model.isSucceed() ){
                    paySucceed();
                    view.loadIntegralPay();
                }else{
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
    public void setCoupon(String coupon) {
        mCoupon = coupon;
    }

    /**
     * mContext must be an Activity because of the cast below. This tells the order lists that an
     * order changed, starts the result screen with the coupon, then closes the current screen.
     */
    private void paySucceed(){
        EventBus.getDefault().post(new OrderChangedEvent());
        Intent intent = new Intent(mContext, PayResultActivity.class);
        intent.putExtra("coupon",mCoupon);
        mContext.startActivity(intent);
        ((Activity)mContext).finish();
    }

    /**
     * Works like OrderPresenter.getIp: mIpAddress becomes the parsed cip on success and the empty
     * string on failure.
     */
    @Override
    public void getIp() {
        view.showLoading(null);
        addSubscription(model.getIp(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String model) {
                mIpAddress = parseIp(model);
            }

            @Override
            public void onFailure(String msg) {
                    mIpAddress ="";
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * 解析获取到ip.
     */
    private String parseIp(String response) {
        String cip = "";
        //处理 返回结果中 var ip=, 528088061:1529039927000, cip=203.0.113.61, cid=690300, cname=

        if (!EmptyUtil.isEmpty(response)){
            // Takes the text from the first '{' through the first '}' (hence end + 1) and parses
            // it as an IpBean. For '{' at 8 and '}' at 40, the slice is substring(8, 41).
            int start = response.indexOf("{");
            int end = response.indexOf("}");
            String json = response.substring(start,end+1);
            Gson gson = new Gson();
            IpBean ipBean = gson.fromJson(json, IpBean.class);

            // Only cip is kept; an empty response returns the initial empty string.
            cip = ipBean.getCip();
        }
        return cip;
    }

}
