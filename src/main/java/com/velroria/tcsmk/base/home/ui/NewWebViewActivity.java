package com.velroria.tcsmk.base.home.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.widget.NavigationBar;

/**
 * 打开"url"传入的网页（广告、校园卡充值页），返回键先在网页内后退
 */
public class NewWebViewActivity extends XActivity {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public void initData(Bundle savedInstanceState) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("http")) {
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleBar.setTitleText(title);
            }
        });
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_webview;
    }

    @Override
    public Object newP() {
        return null;
    }
}
