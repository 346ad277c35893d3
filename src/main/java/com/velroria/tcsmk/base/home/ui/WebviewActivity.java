/*
 * Opens the URL passed as the "url" intent extra in an embedded WebView and shows each page's
 * title in the navigation bar. initData configures the WebView through web before starting the
 * load, so the settings and both clients are in place for the first page. Links to http or https
 * addresses load in the same view, and any other link is dropped.
 */
package com.velroria.tcsmk.base.home.ui;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.widget.NavigationBar;

public class WebviewActivity extends XActivity {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * Returns null, so this activity has no presenter.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra yields null, which is passed straight to loadUrl.
        String url = getIntent().getStringExtra("url");
        web();
        webview.loadUrl(url);
    }

    private void web(){
        WebSettings webSettings = webview.getSettings();
        //硬件加速
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //支持js功能
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        //是否紧密适应画面
        webSettings.setUseWideViewPort(true);
        //设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            //证书校验失败时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL not starting with "http", a test that also covers https, is consumed
                // without loading, so other schemes go nowhere.
                if (!url.startsWith("http")&&!url.startsWith("https")){
                    return true;
                }else {
                    // Returning true after loadUrl keeps the navigation inside this view instead
                    // of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            //设置标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Updates the bar each time a page reports a title, so the last title received is
                // the one shown.
                titleBar.setTitleText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });
    }
}
