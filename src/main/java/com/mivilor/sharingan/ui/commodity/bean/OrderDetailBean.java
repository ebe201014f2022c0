package com.mivilor.sharingan.ui.commodity.bean;

import java.util.List;

/**
 * One order's detail: the goods bought, each with its final unit price lastMoney.
 */
public class OrderDetailBean {

    private List<ItemsBean> items;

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
