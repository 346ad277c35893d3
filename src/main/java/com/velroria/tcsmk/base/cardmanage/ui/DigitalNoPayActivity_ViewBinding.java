/*
 * Binds the title bar and the RecyclerView of DigitalNoPayActivity into its fields and nulls them
 * on unbind. There are no click listeners, so unbind only has fields to clear.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class DigitalNoPayActivity_ViewBinding implements Unbinder {
  private DigitalNoPayActivity target;

  public DigitalNoPayActivity_ViewBinding(DigitalNoPayActivity target) {
    // Searches from the decor view, so both ids may sit anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  public DigitalNoPayActivity_ViewBinding(DigitalNoPayActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DigitalNoPayActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.list = null;
  }
}
