/*
 * Billing stand-in for the WeChat open SDK's PayReq (its SDK is not served from Maven Central).
 * It never takes money and answers unpaid: it only carries the fields the app sets.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
