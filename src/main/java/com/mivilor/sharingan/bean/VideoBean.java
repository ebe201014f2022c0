package com.mivilor.sharingan.bean;

/**
 * One video post of the discovery tab: cover, title (key "tltle" as the server spells it) and
 * newsUrl, the page that plays it.
 */
public class VideoBean {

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
