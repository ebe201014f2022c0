/*
 * Returns the fixed server base address that ApiClient uses as Retrofit's base URL.
 */
package com.norrerix.yijia.baselib.common;

public class BaseConstant {
    private static final String HOST = "http://api.app-server.example:52/";

    public static String getHost() {
        return HOST;
    }
}
