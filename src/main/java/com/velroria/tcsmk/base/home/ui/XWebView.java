/*
 * Shows a web page from the "url" extra, with an optional "title" extra on the toolbar, and clears
 * the cache and history before loading. A loading dialog covers each page from start to finish.
 * http and https links load in the same view, and the back key closes the screen instead of
 * stepping back through page history.
 */
package com.velroria.tcsmk.base.home.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.widget.NavigationBar;

public class XWebView extends XActivity {

    @BindView(R.id.toolbar)
    NavigationBar toolbar;
    @BindView(R.id.brwebView)
    WebView webview;

    String mUrl;
    @Override
    public void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // An empty or missing title leaves the toolbar text as the layout sets it.
        if(!TextUtils.isEmpty(title)){
            toolbar.setTitleText(title);
        }

        mUrl = getIntent().getStringExtra("url");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return false;
            }
        });
        loadUrl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_newwebview;
    }

    @Override
    public Object newP() {
        return null;
    }

    private void loadUrl(){
        //清除缓存和历史记录
        webview.clearCache(true);
        webview.clearHistory();
        webview.requestFocus();
        webview.loadUrl(mUrl);
        // Installed after loadUrl is issued and replaces the client set in initData; from then on
        // its callbacks handle page events.
        webview.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // onPageFinished hides this dialog, so it spans each page load.
                showLoadDialog("加载中");

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links stop the current load and load here instead. Returning
                // false for other schemes lets the WebView handle them itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    webview.stopLoading();
                    view.loadUrl(url);
                    return true;
                }else{
                    return false;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    /**
     * 按返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, and repeats from a held key go to super. finish
        // closes the screen without walking the WebView's history.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
