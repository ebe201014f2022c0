/*
 * Everything but delete has only a getter, so this class never changes the product's own fields.
 * delete is the only state that edit mode writes.
 */
package com.mivilor.sharingan.ui.commodity.bean;

/**
 * One favourite product. delete is local: marked in edit mode for removal.
 */
public class CollectListBean {

    private String id;
    private String imagePath;
    private String productName;
    private double minSalePrice;
    private String shopName;
    private int saleCounts;
    /**
     * It is false by default, so a newly built item starts unmarked.
     */
    private boolean delete;

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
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

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
