/*
 * Builds request signatures and JSON text. getSign takes the parameter names plus an extra
 * "signkey" name, sorts them lexicographically, joins them as name=value pairs separated by "&",
 * and AES-encrypts that string with cKey. CommonInterceptor signs its requests through this
 * method.
 */
package com.norrerix.yijia.baselib.utils;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParamsUtil {
    public static String cKey = "YOUR_AES_KEY";

    public static String getSign(Map<String, Object> param) {
        StringBuffer urlStr = null;
        Set<String> key = param.keySet();
        List<String> keyList = new ArrayList<String>();
        // "signkey" is always in the list, so the loop runs at least once and urlStr is non-null
        // at the end; unless the map holds that key, its value prints as empty.
        keyList.add("signkey");
        Iterator<String> iter = key.iterator();
        for (; iter.hasNext(); ) {
            keyList.add(iter.next());
        }
        // Example: {b=2, a=1} becomes "a=1&b=2&signkey=" before encryption; a " " key sorts ahead
        // of every letter.
        Collections.sort(keyList);// 字典排序
        Iterator<String> it = keyList.iterator();
        String s = null;
        for (; it.hasNext(); ) {
            s = it.next();
            Object o = param.get(s);
            String v;
            if (o == null) {
                v = "";
            } else if (o instanceof String) {
                v = (String) o;
            } else {
                v = o.toString();
            }
            if (urlStr == null) {
                urlStr = new StringBuffer(s).append("=").append(v);
            } else {
                urlStr.append("&").append(s).append("=").append(v);
            }
        }
        return AESUtil.encryptAES(urlStr.toString(), cKey);
    }

    public static String getJson(Object bean) {
        GsonBuilder gb = new GsonBuilder();
        gb.disableHtmlEscaping();
        return gb.create().toJson(bean);
    }
}
