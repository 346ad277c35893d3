package com.velroria.tcsmk.base.home.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class NewWebViewActivity_ViewBinding implements Unbinder {
  private NewWebViewActivity target;

  public NewWebViewActivity_ViewBinding(NewWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewWebViewActivity_ViewBinding(NewWebViewActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    NewWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webview = null;
  }
}
