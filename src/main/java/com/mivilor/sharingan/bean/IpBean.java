package com.mivilor.sharingan.bean;

/**
 * The JSON part of the IP lookup answer; cip is the client's address.
 */
public class IpBean {

    private String cip;

    public String getCip() {
        return cip;
    }
}
