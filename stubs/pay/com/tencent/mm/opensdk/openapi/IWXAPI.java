/*
 * Billing stand-in for the WeChat open SDK's IWXAPI (its SDK is not served from Maven Central).
 * It never takes money and answers unpaid.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
