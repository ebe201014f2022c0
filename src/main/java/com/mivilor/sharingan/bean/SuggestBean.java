package com.mivilor.sharingan.bean;

import java.io.Serializable;

/**
 * One suggestion or system message. Serializable because SuggestDetailActivity gets it in an
 * Intent. time is shown as sent.
 */
public class SuggestBean implements Serializable {

    private String title;
    private String content;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
