/*
 * Holds one consultation entry as plain fields whose setters store values as given, with no checks
 * on null strings or negative counts.
 */
package com.mivilor.sharingan.bean;

public class ConsultMessageBean {

    private String userAccount;
    private String headImg;
    private String nick;
    /**
     * Kept as a raw long, with no unit or time-zone handling in this class.
     */
    private long endtime;
    private String question;
    /**
     * Unread count, which stays 0 until setNoRead is called.
     */
    private int noRead;
    private String replyUser;

    public String getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getNoRead() {
        return noRead;
    }

    public void setNoRead(int noRead) {
        this.noRead = noRead;
    }
}
