/*
 * Binds XWebView's toolbar and WebView fields from the activity's decor view, or from a given
 * root, and nulls them in unbind. Each lookup fails at bind time if the id is missing or has the
 * wrong type. A second unbind throws an IllegalStateException.
 */
package com.velroria.tcsmk.base.home.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class XWebView_ViewBinding implements Unbinder {
  private XWebView target;

  public XWebView_ViewBinding(XWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  public XWebView_ViewBinding(XWebView target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", NavigationBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.brwebView, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    XWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webview = null;
  }
}
