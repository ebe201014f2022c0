package com.mivilor.sharingan.bean;

/**
 * One home banner. clickType and clickParameter go to IntentUtil.intentToPage as they are.
 */
public class BannerBean {

    private String bannersImg;
    private String clickType;
    private String clickParameter;

    public String getBannersImg() {
        return bannersImg;
    }

    public String getClickType() {
        return clickType;
    }

    public String getClickParameter() {
        return clickParameter;
    }
}
