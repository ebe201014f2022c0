package com.mivilor.sharingan.ui.commodity.bean;

/**
 * One of the user's coupons. canuseTime is the end of its validity in epoch milliseconds.
 */
public class CouponBean {

    private String id;
    private String titles;
    private String introduce;
    private double moneys;
    private long canuseTime;
    private int buyJifun;

    public String getId() {
        return id;
    }

    public String getTitles() {
        return titles;
    }

    public String getIntroduce() {
        return introduce;
    }

    public double getMoneys() {
        return moneys;
    }

    public long getCanuseTime() {
        return canuseTime;
    }

    public int getBuyJifun() {
        return buyJifun;
    }
}
