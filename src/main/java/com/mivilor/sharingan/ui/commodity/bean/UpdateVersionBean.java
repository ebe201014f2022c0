package com.mivilor.sharingan.ui.commodity.bean;

/**
 * The newest app version: versionMun is compared with the installed versionCode, showTxt is the
 * HTML change list and note the APK's download address.
 */
public class UpdateVersionBean {

    private int versionMun;
    private String showTxt;
    private String note;

    public int getVersionMun() {
        return versionMun;
    }

    public String getShowTxt() {
        return showTxt;
    }

    public String getNote() {
        return note;
    }
}
