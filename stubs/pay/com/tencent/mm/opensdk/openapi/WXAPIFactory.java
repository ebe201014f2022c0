/*
 * Billing stand-in for the WeChat open SDK's WXAPIFactory (its SDK is not served from Maven
 * Central). It never takes money and answers unpaid: the IWXAPI it makes acts as if WeChat were
 * not installed, so registerApp and sendReq report no success and nothing is delivered.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
