/*
 * Appends the current login token to an H5 page URL as a query parameter.
 */
package com.mivilor.sharingan.utils;

import com.norrerix.yijia.baselib.App;

/**
 * h5链接工具
 */
public class URLUtil {

    /**
     * 给h5链接拼接token参数
     */
    public static String appendParam(String url){
            StringBuilder builder = new StringBuilder(url);
            // Picks the separator by whether a query already exists: a/b becomes a/b?token=T, and
            // a/b?x=1 becomes a/b?x=1&token=T.
            if(url.contains("?")){
                builder.append("&token=")
                        .append(App.getToken());
            }else{
                builder.append("?token=")
                        .append(App.getToken());
            }
            return builder.toString();
    }
}
