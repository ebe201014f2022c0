package com.mivilor.sharingan.bean;

/**
 * One message class on the doctors tab; id opens its message list.
 */
public class DoctorsMessageBean {

    private String id;
    private String className;

    public String getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }
}
