package com.mivilor.sharingan.ui.commodity.bean;

import java.util.List;

/**
 * One order's detail: the goods bought, each with its final unit price lastMoney, and the order's
 * state (as NativeOrderBean), freight, amount to pay and points.
 */
public class OrderDetailBean {

    private String id;
    private int orderStatus;
    private double orderMoney;
    private double freight;
    private int jifunpayMoney;
    private List<ItemsBean> items;

    public String getId() {
        return id;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public double getFreight() {
        return freight;
    }

    public int getJifunpayMoney() {
        return jifunpayMoney;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String productImg;
        private String productName;
        private double lastMoney;
        private int buyNum;

        public String getProductImg() {
            return productImg;
        }

        public String getProductName() {
            return productName;
        }

        public double getLastMoney() {
            return lastMoney;
        }

        public int getBuyNum() {
            return buyNum;
        }
    }
}
