/*
 * Bridge object for a WebView: both sfwclick overloads carry @JavascriptInterface so page script
 * can call them, and both bodies are empty.
 */
package com.mivilor.sharingan.ui.common.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * 暴露给JavaScript的Java类，必须要是一个 public 类
 */
public class JavaScriptObject {

    Context mContext;

    public JavaScriptObject(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * js调用，必须要加注解 @JavascriptInterface
     */
    @JavascriptInterface
    public void sfwclick(String value) {
    }

    /**
     * js调用，带参数
     */
    @JavascriptInterface
    public void sfwclick(String params, String type) {
    }
}
