package com.mivilor.sharingan.ui.commodity.bean;

import java.io.Serializable;

/**
 * An order waiting for payment: id is what the pay calls take, orderId the order numbers joined
 * by ",". Serializable because it travels in an Intent.
 */
public class OrderToPayBean implements Serializable {

    private String id;
    private String orderId;
    private double payMoney;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPayMoney() {
        return payMoney;
    }
}
