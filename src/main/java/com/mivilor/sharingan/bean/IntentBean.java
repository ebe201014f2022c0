/*
 * Carries an item's type, link, id, text and image fields as a Serializable value, so it can be
 * placed in an Intent or Bundle extra. The constructor is private, so instances come only from
 * Builder. Builder takes the type up front, lets every other field be set by chained calls, and
 * build then copies them in.
 */
package com.mivilor.sharingan.bean;

import java.io.Serializable;

public class IntentBean implements Serializable {

    private String type;//商品类型
    private String clickUrl;//商品clickUrl
    private String param;
    private long num_iid;//商品id
    private String title;//标题
    private String intro;//描述
    private String imgURL;//商品图片的url
    private String extra;//媒体信息
    private String content;//内容

    /**
     * Parameter order puts content before extra, the reverse of the field order. Because both are
     * Strings, a call that swaps them still compiles and silently crosses the two values.
     */
    private IntentBean(String type, String clickUrl, String param, long num_iid, String title, String intro, String imgURL, String content, String extra) {
        this.type = type;
        this.clickUrl = clickUrl;
        this.param = param;
        this.num_iid = num_iid;
        this.title = title;
        this.intro = intro;
        this.imgURL = imgURL;
        this.extra = extra;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getParam() {
        return param;
    }

    public long getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getImgURL() {
        return imgURL;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Fields left unset arrive as null, and num_iid as 0. build can be called again, and each call
     * makes a new bean from the builder's current values.
     */
    public static class Builder {
        private String type;//商品类型
        private String clickUrl;//商品clickUrl
        private String param;
        private long num_iid;//商品id
        private String title;//标题
        private String intro;//描述
        private String imgURL;//商品图片的url
        private String extra;//媒体信息
        private String content;//内容

        public Builder(String type) {
            this.type = type;
        }

        public Builder setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
            return this;
        }

        public Builder setParam(String param) {
            this.param = param;
            return this;
        }

        public Builder setNum_iid(long num_iid) {
            this.num_iid = num_iid;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIntro(String intro) {
            this.intro = intro;
            return this;
        }

        public Builder setImgURL(String imgURL) {
            this.imgURL = imgURL;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public IntentBean build() {
            // Arguments follow the constructor's order, with content ahead of extra.
            return new IntentBean(type, clickUrl, param, num_iid, title, intro, imgURL, content, extra);
        }
    }

}
