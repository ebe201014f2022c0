package com.mivilor.sharingan.ui.commodity.bean;

import java.io.Serializable;

/**
 * The invoice the buyer asks for. invoiceType is "普通" or "增值". Serializable because it
 * travels in an Intent.
 */
public class InvoiceBean implements Serializable {

    private String head;
    private String content;
    private String invoiceType;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }
}
