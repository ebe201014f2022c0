/*
 * Shows a remote document for one of two record types inside a WebView. newIntent starts the
 * screen with the type. onCreate sets the title and the WebView, then asks the presenter for the
 * document URL, and the answer comes back through showPDF, the loading callbacks or loadFailure.
 * The error text retries the same request. showPDF and loadFailure each leave exactly one of the
 * no-data image, the WebView or the error text visible.
 */
package com.mivilor.sharingan.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.ui.common.web.JavaScriptObject;
import com.mivilor.sharingan.ui.main.contract.PdfContract;
import com.mivilor.sharingan.ui.main.model.PDFModel;
import com.mivilor.sharingan.ui.main.presenter.PDFPresenter;

public class PdfActivity extends BaseActivity<PDFModel, PDFPresenter> implements PdfContract.View {

    /**
     * Type keys passed in the "type" extra and then on to getPDFUrl.
     */
    public static final String DOCUMENT = "hjsg_my_record";
    public static final String INSPECT = "hjsg_my_inspect";

    private static final String TYPE = "type";

    @BindView(R.id.ac_h5_wv)
    WebView webView;
    @BindView(R.id.iv)
    ImageView ivNoData;
    @BindView(R.id.reload)
    TextView tvError;

    private String mType;

    public static void newIntent(Context context, String type) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // setBack returns the back view, and its click closes the screen.
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mType = getIntent().getStringExtra(TYPE);

        // The type extra is read with no default, so the screen must be started with one, as
        // newIntent does. DOCUMENT gets the student-record title, and every other type gets the
        // inspection-record title.
        setTitle(mType.equals(DOCUMENT) ? "学生档案" : "检查记录");
        initWebView();

        presenter.attachView(model, this);
        presenter.getPDFUrl(mType);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        WebSettings s = webView.getSettings();
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // setMixedContentMode exists only from Lollipop on, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setJavaScriptEnabled(true);
        s.setGeolocationEnabled(true);
        s.setDomStorageEnabled(true);
        // Page scripts reach the JavaScriptObject as window.app.
        webView.addJavascriptInterface(new JavaScriptObject(this), "app");
        webView.requestFocus();
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    @OnClick(R.id.reload)
    public void clickEvent(View view) {
        presenter.getPDFUrl(mType);
    }

    @Override
    public void showPDF(Object object) {
        // A null result means there is no document, so the no-data image replaces both the page
        // and the error text.
        if (object == null) {
            ivNoData.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            tvError.setVisibility(View.GONE);
        } else {
            // Any non-null result is loaded as a URL through toString.
            String url = object.toString();
            ivNoData.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            tvError.setVisibility(View.GONE);
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading(@Nullable String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void loadFailure() {
        tvError.setVisibility(View.VISIBLE);
        ivNoData.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
    }
}
