package com.mivilor.sharingan.ui.commodity.bean;

/**
 * The user's points balance.
 */
public class JifunBean {

    private int jifun;

    public int getJifun() {
        return jifun;
    }
}
