package com.mivilor.sharingan.bean;

/**
 * What the login and register forms hold. The data bindings write the EditTexts into it; it is
 * not sent as JSON.
 */
public class LoginBean {

    private String account;
    private String password;
    private String code;

    public LoginBean() {
    }

    public LoginBean(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
