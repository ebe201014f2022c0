/*
 * Billing stand-in for the WeChat open SDK's BaseReq (its SDK is not served from Maven Central).
 * It never takes money and answers unpaid: the type IWXAPI.sendReq takes, nothing more.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
