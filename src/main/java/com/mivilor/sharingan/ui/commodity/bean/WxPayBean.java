/*
 * Holds the signed fields of a WeChat pay request, read through getters only.
 */
package com.mivilor.sharingan.ui.commodity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The fields of a WeChat pay request, as the server signed them.
 */
public class WxPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so Gson's SerializedName maps the JSON key "package" onto
     * packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
