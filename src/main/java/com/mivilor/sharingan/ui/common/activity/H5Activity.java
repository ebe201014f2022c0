/*
 * Shows a web page inside the app. onCreate sets the layout, wires the back control to finish,
 * configures the WebView and then loads the URL passed in the Intent. The settings turn on
 * JavaScript, DOM storage and geolocation and fit wide pages to the screen. JavaScriptObject is
 * exposed to page scripts as window.app, and the Chrome client copies each page title into the
 * activity title.
 */
package com.mivilor.sharingan.ui.common.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.common.web.JavaScriptObject;

/**
 * In-app web page: loads the String extra "h5_url" with the "app" JavaScript bridge; the title
 * follows the page's title.
 */
public class H5Activity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.ac_h5_wv);
        // Configuration must come before loadUrl, because settings and the script bridge apply to
        // pages loaded after they are set.
        initWebView();
        webView.loadUrl(getIntent().getStringExtra("h5_url"));
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        WebSettings s = webView.getSettings();
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the WebView blocks HTTP content inside HTTPS pages by default;
            // compatibility mode lets some of it load.
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setJavaScriptEnabled(true);
        s.setGeolocationEnabled(true);
        s.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JavaScriptObject(this), "app");
        webView.requestFocus();
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
    }
}
