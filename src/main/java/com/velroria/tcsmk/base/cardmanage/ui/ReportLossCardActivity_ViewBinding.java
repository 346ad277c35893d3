/*
 * Binds ReportLossCardActivity's title bar, name, cert and confirm button with ButterKnife and
 * sends confirm clicks to the activity's no-argument onClick. The confirm view is also kept here
 * so unbind can remove its listener after the fields are nulled. Call unbind once only.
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

public class ReportLossCardActivity_ViewBinding implements Unbinder {
  private ReportLossCardActivity target;

  /**
   * Kept so the listener can still be removed after unbind clears target.btConfirm.
   */
  private View btConfirmView;

  public ReportLossCardActivity_ViewBinding(ReportLossCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or has the wrong type, so the layout must
   * contain all four.
   */
  public ReportLossCardActivity_ViewBinding(final ReportLossCardActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cert = Utils.findRequiredViewAsType(source, R.id.cert, "field 'cert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the activity's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second call throw instead of clearing views twice.
    ReportLossCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.name = null;
    target.cert = null;
    target.btConfirm = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
