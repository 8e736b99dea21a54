package com.selvavik.jrpc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brameria.kaisa.R;

/**
 * A screen around a web page: the subclass gives the layout (holding a WebView with the id
 * webview) and its title view; the page of the "url" extra is loaded, titled by the "title" extra.
 */
public abstract class AbstractNativeWebViewActivity extends FragmentActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    private WebView webView;

    public abstract TextView getTitleView();

    public abstract int getContentViewResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewResource());
        webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (getTitleView() != null && !TextUtils.isEmpty(title)) {
            getTitleView().setText(title);
        }
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public Activity getSelfContext() {
        return this;
    }

    /**
     * setResult with RESULT_OK for a success and RESULT_CANCELED otherwise.
     */
    public void setResult(boolean success, Intent data) {
        setResult(success ? RESULT_OK : RESULT_CANCELED, data);
    }
}
