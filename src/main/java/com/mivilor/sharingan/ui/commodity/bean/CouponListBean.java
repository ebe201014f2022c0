package com.mivilor.sharingan.ui.commodity.bean;

import java.io.Serializable;

/**
 * A coupon on sale: face value moneys, usable from useMo yuan, sold for buyMoney yuan and/or
 * buyJifun points, and giving jifun points. Serializable because it travels in an Intent.
 */
public class CouponListBean implements Serializable {

    private String id;
    private String titles;
    private double moneys;
    private int jifun;
    private int buyMoney;
    private int buyJifun;
    private String introduce;
    private int useMo;

    public String getId() {
        return id;
    }

    public String getTitles() {
        return titles;
    }

    public double getMoneys() {
        return moneys;
    }

    public int getJifun() {
        return jifun;
    }

    public int getBuyMoney() {
        return buyMoney;
    }

    public int getBuyJifun() {
        return buyJifun;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getUseMo() {
        return useMo;
    }
}
