/*
 * Wires the loss-report screen for ButterKnife: it binds the name and cert fields and routes
 * bt_confirm clicks, through a debouncing listener, to onClicks. unbind clears them again.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class EntityCardReportActivity_ViewBinding implements Unbinder {
  private EntityCardReportActivity target;

  private View btConfirmView;

  /**
   * Looks views up from the window's decor view, so the content view must already be set.
   */
  public EntityCardReportActivity_ViewBinding(EntityCardReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntityCardReportActivity_ViewBinding(EntityCardReportActivity target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing from the layout or is not an EditText.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.cert = Utils.findRequiredViewAsType(source, R.id.cert, "field 'cert'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClicks'");
    // Kept so unbind can detach the click listener.
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EntityCardReportActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.cert = null;

    // Removing the listener stops the view from holding the activity after unbind.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
