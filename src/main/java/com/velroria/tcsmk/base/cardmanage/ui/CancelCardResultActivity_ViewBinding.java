/*
 * Binds CancelCardResultActivity's title bar and two text views from a view tree into its fields,
 * and nulls those fields again on unbind.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class CancelCardResultActivity_ViewBinding implements Unbinder {
  private CancelCardResultActivity target;

  public CancelCardResultActivity_ViewBinding(CancelCardResultActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CancelCardResultActivity_ViewBinding(CancelCardResultActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the view is absent or of the
    // wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelCardResultActivity target = this.target;
    // Clearing target after this check makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.text = null;
    target.text2 = null;
  }
}
