/*
 * Null-or-empty checks for strings and collections, plus helpers that replace a missing string
 * with a default.
 */
package com.norrerix.yijia.baselib.utils;

import java.util.Collection;

public class EmptyUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /**
     * null 转为 ""
     */
    public static String checkString(String s) {
        return s == null ? "" : s;
    }

    /**
     * Unlike the one-argument form, this also replaces a zero-length string, not only null.
     */
    public static String checkString(String s, String defaultValue) {
        return isEmpty(s) ? defaultValue : s;
    }
}
