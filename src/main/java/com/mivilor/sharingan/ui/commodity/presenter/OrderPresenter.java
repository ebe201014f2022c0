/*
 * Drives the order confirmation screen. It fetches the user's address, then the order lines priced
 * for that address's city. It recomputes those lines when the address changes, submits either a
 * single-product or a cart order, and looks up the client IP. loadOrderInfo must run first,
 * because it stores the launching Intent whose "product_bean" and "product_count" extras both
 * loadByAddress and updatePostage read. Replies arrive as CommonBean, are parsed into beans and go
 * to the view, and most transport failures show a centred toast.
 */
package com.mivilor.sharingan.ui.commodity.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.bean.IpBean;
import com.mivilor.sharingan.ui.commodity.bean.AddressBean;
import com.mivilor.sharingan.ui.commodity.bean.OrderInfo;
import com.mivilor.sharingan.ui.commodity.bean.OrderToPayBean;
import com.mivilor.sharingan.ui.commodity.contract.OrderContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.ArrayList;

public class OrderPresenter extends OrderContract.Presenter {

    /**
     * Launching Intent kept by loadOrderInfo; it is null until that call, so loadByAddress and
     * updatePostage both depend on it having run.
     */
    private Intent mIntent;
    /**
     * Client IP set by getIp: null before any reply, the parsed cip on success and the empty
     * string on failure.
     */
    String mIpAddress;

    @Override
    public void loadOrderInfo(Intent intent) {
        // The indicator opened here stays up across both chained requests. The address callback
        // closes it only when the reply fails or is not succeeded; otherwise loadByAddress closes
        // it in its own onFinish.
        view.showLoading("");
        mIntent = intent;
        addSubscription(model.loadAddress(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    AddressBean addressBean = model.getResultBean(AddressBean.class);
                    view.showAddress(addressBean);
                    // loadByAddress accepts a null addressBean and then sends a null city to the
                    // order-info request.
                    loadByAddress(addressBean);
                } else {
                    view.dismissLoading();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
                view.dismissLoading();
            }

            @Override
            public void onFinish() {
            }
        });

    }

    private void loadByAddress(AddressBean addressBean) {
        String pid = EmptyUtil.checkString(mIntent.getStringExtra("product_bean"));
        String count = EmptyUtil.checkString(mIntent.getStringExtra("product_count"));

        String city = addressBean == null ? null : addressBean.getCity();
        addSubscription(model.getOrderInfo(city, pid, count), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (!ResultMsgUtil.checkSuccess(model)) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    // The reply holds a list of OrderInfo, so it is parsed with a TypeToken to
                    // keep the generic element type.
                    ArrayList<OrderInfo> orderInfoList = model.getListResultBean(new TypeToken<ArrayList<OrderInfo>>() {
                    });
                    // The first load fills the product section, while updatePostage runs the same
                    // request and hands the list to showPostage instead.
                    view.showProductInfo(orderInfoList);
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

    /**
     * Repeats the order-info request for a newly chosen address so the postage can be redisplayed.
     * It reuses the extras held in mIntent, so loadOrderInfo must have been called first.
     */
    @Override
    public void updatePostage(AddressBean addressBean) {
        view.showLoading("");

        String pid = EmptyUtil.checkString(mIntent.getStringExtra("product_bean"));
        String count = EmptyUtil.checkString(mIntent.getStringExtra("product_count"));

        String city = addressBean == null ? null : addressBean.getCity();
        addSubscription(model.getOrderInfo(city, pid, count), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (!ResultMsgUtil.checkSuccess(model)) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    ArrayList<OrderInfo> orderInfoList = model.getListResultBean(new TypeToken<ArrayList<OrderInfo>>() {
                    });
                    view.showPostage(orderInfoList);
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

    /**
     * Submits a single-product order; a succeeded reply gives an OrderToPayBean that the view uses
     * to start payment, otherwise the server message is shown. commitCartOrder follows the same
     * flow for a cart checkout, taking gids and couponIds instead of one gid, num and couponId.
     */
    @Override
    public void commitOrder(String aid, String gid, String num, String userNote, String couponId, String invoiceType, String invoiceName, String invoiceDetail) {
        view.showLoading("");
        addSubscription(model.commitOrder(aid, gid, num, userNote, couponId, invoiceType, invoiceName, invoiceDetail), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    OrderToPayBean orderToPayBean = model.getResultBean(OrderToPayBean.class);
                    view.goToPay(orderToPayBean);
                } else {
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
    public void commitCartOrder(String aid, String gids, String userNote, String couponIds, String invoiceType, String invoiceName, String invoiceDetail) {
        view.showLoading("");
        addSubscription(model.commitCartOrder(aid, gids, userNote, couponIds, invoiceType, invoiceName, invoiceDetail), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    OrderToPayBean orderToPayBean = model.getResultBean(OrderToPayBean.class);
                    view.goToPay(orderToPayBean);
                } else {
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

    /**
     * Looks up the client IP. onSuccess stores the parsed value in mIpAddress and onFailure stores
     * the empty string.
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
                mIpAddress = "";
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
        //处理 返回结果中 var ip=,528088061:1529039927000, cip=203.0.113.61, cid=690300, cname=

        if (!EmptyUtil.isEmpty(response)) {
            // Cuts the JSON object out of the surrounding text, from the first '{' to the first
            // '}' inclusive, hence end + 1. For example, with '{' at index 8 and '}' at index 40,
            // substring(8, 41) keeps the 33 characters of the object.
            int start = response.indexOf("{");
            int end = response.indexOf("}");
            String json = response.substring(start, end + 1);
            Gson gson = new Gson();
            IpBean ipBean = gson.fromJson(json, IpBean.class);

            // Only the cip field of the parsed IpBean is returned; when EmptyUtil.isEmpty reports
            // the response empty, the initial empty string is returned.
            cip = ipBean.getCip();
        }
        return cip;
    }

}
