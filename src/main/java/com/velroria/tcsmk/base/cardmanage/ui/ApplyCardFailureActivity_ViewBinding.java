/*
 * Fills ApplyCardFailureActivity's four view fields from a root view and sends taps on both
 * buttons to the same onViewClicked(View), which tells them apart by id. Each lookup fails at bind
 * time if the id is absent or the view has the wrong type. unbind() nulls the fields and detaches
 * both listeners, and throws if called twice.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class ApplyCardFailureActivity_ViewBinding implements Unbinder {
  private ApplyCardFailureActivity target;

  /**
   * Each clickable view is kept in its own field so unbind() can detach its listener after the
   * target's fields are nulled.
   */
  private View viewBut;

  private View viewBut2;

  public ApplyCardFailureActivity_ViewBinding(ApplyCardFailureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCardFailureActivity_ViewBinding(final ApplyCardFailureActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'onViewClicked'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    viewBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    // The local view variable is reused for the second button once the first is wired.
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'onViewClicked'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    viewBut2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyCardFailureActivity target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.text = null;
    target.but = null;
    target.but2 = null;

    viewBut.setOnClickListener(null);
    viewBut = null;
    viewBut2.setOnClickListener(null);
    viewBut2 = null;
  }
}
