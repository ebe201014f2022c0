package com.mivilor.sharingan.ui.commodity.bean;

import java.io.Serializable;

/**
 * One delivery address. isDefault is 1 for the default address. Serializable because it travels
 * in Intents; checked is local (marked for deletion).
 */
public class AddressBean implements Serializable {

    private String id;
    private String shipTo;
    private String phone;
    private String province;
    private String city;
    private String addr;
    private int isDefault;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getShipTo() {
        return shipTo;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddr() {
        return addr;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
