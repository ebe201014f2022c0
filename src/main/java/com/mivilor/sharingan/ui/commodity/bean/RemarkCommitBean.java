package com.mivilor.sharingan.ui.commodity.bean;

/**
 * A shop's note in a cart order. A list of these goes to the server as JSON in userNote.
 */
public class RemarkCommitBean {

    private String shopId;
    private String note;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
