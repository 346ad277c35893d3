/*
 * Binds BuildCardResultActivity's title bar and two text views from a view tree into the
 * activity's fields, and clears those fields again on unbind.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class BuildCardResultActivity_ViewBinding implements Unbinder {
  private BuildCardResultActivity target;

  public BuildCardResultActivity_ViewBinding(BuildCardResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  public BuildCardResultActivity_ViewBinding(BuildCardResultActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  public void unbind() {
    BuildCardResultActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.text = null;
    target.text2 = null;
  }
}
