/*
 * Holds the user's profile. Every field is private and has only a getter, so code holding an
 * instance can read it but not change it.
 */
package com.mivilor.sharingan.bean;

/**
 * The user's profile. role: 1 user, 2 doctor. studentState: 0 not certified, 1 certified,
 * 2 under review.
 */
public class UserInfoBean {

    private String headImg;
    private String nickname;
    /**
     * If these are left unset, role is 0, which is neither of the listed roles, and studentState
     * is 0, which reads as not certified.
     */
    private int role;
    private int studentState;
    private String studentName;
    private String studentSchool;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRole() {
        return role;
    }

    public int getStudentState() {
        return studentState;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentSchool() {
        return studentSchool;
    }
}
