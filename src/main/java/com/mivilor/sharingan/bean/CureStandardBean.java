package com.mivilor.sharingan.bean;

/**
 * One diagnosis-standard or tips page: image, title (key "tltle" as the server spells it) and the page to open.
 */
public class CureStandardBean {

    private String newsImg;
    private String tltle;
    private String newsUrl;

    public String getNewsImg() {
        return newsImg;
    }

    public String getTltle() {
        return tltle;
    }

    public String getNewsUrl() {
        return newsUrl;
    }
}
