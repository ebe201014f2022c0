package com.mivilor.sharingan.bean;

/**
 * One picture post of the discovery tab: image, title (key "tltle" as the server spells it) and the page to open.
 */
public class PictureBean {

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
