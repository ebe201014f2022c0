package com.mivilor.sharingan.ui.commodity.bean;

/**
 * One pay way: payCode "zfb" (Alipay) or "wx" (WeChat), name as shown. checked is the local choice.
 */
public class PayWayBean {

    private String payCode;
    private String name;
    private boolean checked;

    public String getPayCode() {
        return payCode;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
