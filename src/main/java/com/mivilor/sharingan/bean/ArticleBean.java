package com.mivilor.sharingan.bean;

/**
 * One article of the discovery tab. createTime is in epoch milliseconds.
 */
public class ArticleBean {

    private String newsImg;
    private String tltle;
    private String newsUrl;
    private String addUser;
    private long createTime;

    public String getNewsImg() {
        return newsImg;
    }

    public String getTltle() {
        return tltle;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public String getAddUser() {
        return addUser;
    }

    public long getCreateTime() {
        return createTime;
    }
}
