package com.norrerix.yijia.baselib.bean;

import java.io.Serializable;

/**
 * The logged-in user as login and register answer it. Role 1 is a user, 2 a doctor.
 */
public class UserBean implements Serializable {
    private String token;
    private int role;

    public String getToken() {
        return token;
    }

    public int getRole() {
        return role;
    }
}
