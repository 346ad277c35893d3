/*
 * Connects CancelOrderResultActivity's title bar and two text fields to its layout views and
 * clears them again on unbind. No click handlers are bound, so there are no listeners to remove.
 * Each lookup throws if its id is missing or has another type, and unbind throws if called a
 * second time.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class CancelOrderResultActivity_ViewBinding implements Unbinder {
  private CancelOrderResultActivity target;

  public CancelOrderResultActivity_ViewBinding(CancelOrderResultActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderResultActivity_ViewBinding(CancelOrderResultActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelOrderResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail the check above.
    this.target = null;

    target.titleBar = null;
    target.text = null;
    target.text2 = null;
  }
}
