package com.mivilor.sharingan.bean;

/**
 * One chat message. type "1" is the user's own message, anything else the doctor's reply.
 * createTime is in epoch milliseconds. Messages carry no id, so two are equal when their time,
 * type and content are; ChatActivity.addList relies on it to skip a page's overlap.
 */
public class ChatBean {

    private String content;
    private String type;
    private long createTime;
    private String userHeadImg;
    private String replyHeadImg;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getReplyHeadImg() {
        return replyHeadImg;
    }

    public void setReplyHeadImg(String replyHeadImg) {
        this.replyHeadImg = replyHeadImg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatBean)) {
            return false;
        }
        ChatBean other = (ChatBean) o;
        return createTime == other.createTime
                && (type == null ? other.type == null : type.equals(other.type))
                && (content == null ? other.content == null : content.equals(other.content));
    }

    @Override
    public int hashCode() {
        int result = (int) (createTime ^ (createTime >>> 32));
        result = 31 * result + (type == null ? 0 : type.hashCode());
        result = 31 * result + (content == null ? 0 : content.hashCode());
        return result;
    }
}
