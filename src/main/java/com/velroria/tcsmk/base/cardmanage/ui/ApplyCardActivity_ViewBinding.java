/*
 * Connects ApplyCardActivity's annotated fields to views found under a root view and routes taps
 * on the apply button to onViewClicked(). The constructor looks up each view by id and fails if
 * one is missing or of the wrong type. unbind() clears the fields and the listener, and may be
 * called only once.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class ApplyCardActivity_ViewBinding implements Unbinder {
  private ApplyCardActivity target;

  /**
   * Kept so unbind() can remove the click listener after the target's field has been cleared.
   */
  private View viewApplyBut;

  public ApplyCardActivity_ViewBinding(ApplyCardActivity target) {
    // Uses the activity's decor view as the root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCardActivity_ViewBinding(final ApplyCardActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apply_but, "field 'applyBut' and method 'onViewClicked'");
    target.applyBut = Utils.castView(view, R.id.apply_but, "field 'applyBut'", Button.class);
    viewApplyBut = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyCardActivity target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.img = null;
    target.applyBut = null;

    viewApplyBut.setOnClickListener(null);
    viewApplyBut = null;
  }
}
