/*
 * Gson-mapped response envelope whose redata holds whatever Gson built for an untyped Object
 * field. getResultBean and getListResultBean turn it into a typed value by writing it back to a
 * JSON tree and reading that tree as the wanted class or TypeToken type.
 */
package com.norrerix.yijia.baselib.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * The server's envelope: recode, remsg and redata. "1" is success.
 */
public class CommonBean {
    public static final String SUCCEED = "1";
    private static final Gson gson = new Gson();

    private String recode;
    private String remsg;
    private Object redata;

    public boolean isSucceed() {
        return SUCCEED.equals(recode);
    }

    public String getRecode() {
        return recode;
    }

    public String getRemsg() {
        return remsg;
    }

    public Object getRedata() {
        return redata;
    }

    public <T> T getResultBean(Class<T> cls) {
        if (redata == null) {
            return null;
        }
        // Gson reads an Object field as maps, lists, strings and doubles, so this round trip is
        // what yields the typed bean; a number such as 5 arrives as 5.0 and becomes 5 again in an
        // int field.
        return gson.fromJson(gson.toJsonTree(redata), cls);
    }

    public <T> T getListResultBean(TypeToken<T> typeToken) {
        if (redata == null) {
            return null;
        }
        return gson.fromJson(gson.toJsonTree(redata), typeToken.getType());
    }
}
