/*
 * Holds one product card's display fields, read through getters; delete is the only field with a
 * setter.
 */
package com.mivilor.sharingan.ui.commodity.bean;

/**
 * One product of a shop list; id opens its detail. delete is local: marked in edit mode.
 */
public class NativeCommodityListBean {

    private String id;
    private String imagePath;
    private String introduce;
    private String productName;
    private double minSalePrice;
    private String shopName;
    private int saleCounts;
    /**
     * Starts false as the Java default, so a freshly built list has no card marked until edit mode
     * sets one.
     */
    private boolean delete;

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getProductName() {
        return productName;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public String getShopName() {
        return shopName;
    }

    public int getSaleCounts() {
        return saleCounts;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
