package com.mivilor.sharingan.bean;

/**
 * One message of a message class: image and title (key "tltle" as the server spells it).
 */
public class MessageDetailBean {

    private String newsImg;
    private String tltle;

    public String getNewsImg() {
        return newsImg;
    }

    public String getTltle() {
        return tltle;
    }
}
