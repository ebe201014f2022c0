/*
 * Holds one order row: money totals, a status code, the shipment reference and the goods lines,
 * each ItemsBean giving quantity, name, price and image. All fields are read through getters only,
 * so the row is not changed after it is built.
 */
package com.mivilor.sharingan.ui.commodity.bean;

import java.util.List;

/**
 * One order of the order list. orderStatus: 1 unpaid, 2 to be sent, 3 sent, 4 closed, 5
 * finished. expressNum and expressCompany open its tracking.
 */
public class NativeOrderBean {

    private String id;
    private double orderMoney;
    /**
     * An int, unlike the double orderMoney.
     */
    private int jifunpayMoney;
    private int orderStatus;
    /**
     * Both stay null unless filled in when the object is built, so check them before opening
     * tracking.
     */
    private String expressNum;
    private String expressCompany;
    /**
     * May be null when the order came without goods lines; check before iterating.
     */
    private List<ItemsBean> items;

    public String getId() {
        return id;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public int getJifunpayMoney() {
        return jifunpayMoney;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private int buyNum;
        private String productName;
        private double salePrice;
        private String productImg;

        public int getBuyNum() {
            return buyNum;
        }

        public String getProductName() {
            return productName;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public String getProductImg() {
            return productImg;
        }
    }
}
