package com.mivilor.sharingan.bean;

/**
 * One doctor of the list. The phone is the id a chat with the doctor is opened with.
 */
public class DoctorsListBean {

    private String name;
    private String headImg;
    private String phone;

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPhone() {
        return phone;
    }
}
