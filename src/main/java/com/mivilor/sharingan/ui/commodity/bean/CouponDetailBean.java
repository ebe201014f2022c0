package com.mivilor.sharingan.ui.commodity.bean;

/**
 * A coupon about to be bought: payId is what the buy call takes, buyJifun its points price.
 */
public class CouponDetailBean {

    private String payId;
    private int buyJifun;

    public String getPayId() {
        return payId;
    }

    public int getBuyJifun() {
        return buyJifun;
    }
}
