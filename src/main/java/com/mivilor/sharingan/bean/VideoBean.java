package com.mivilor.sharingan.bean;

/**
 * One video post of the discovery tab; newsUrl is the page that plays it.
 */
public class VideoBean {

    private String newsUrl;

    public String getNewsUrl() {
        return newsUrl;
    }
}
