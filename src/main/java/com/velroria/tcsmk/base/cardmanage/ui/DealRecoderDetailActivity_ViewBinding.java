/*
 * Fills DealRecoderDetailActivity's eight view fields from a root view and routes debounced taps
 * on the comfir button to its no-argument onViewClicked(). The button is kept in a field so
 * unbind() can remove the listener. unbind() then nulls the activity's fields and rejects a second
 * call.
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

public class DealRecoderDetailActivity_ViewBinding implements Unbinder {
  private DealRecoderDetailActivity target;

  /**
   * The comfir button, held only so unbind() can detach its listener.
   */
  private View view;

  public DealRecoderDetailActivity_ViewBinding(DealRecoderDetailActivity target) {
    // The decor view root lets ids anywhere in the activity window be found.
    this(target, target.getWindow().getDecorView());
  }

  public DealRecoderDetailActivity_ViewBinding(final DealRecoderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.orderAmt = Utils.findRequiredViewAsType(source, R.id.order_amt, "field 'orderAmt'", TextView.class);
    target.chargeAccount = Utils.findRequiredViewAsType(source, R.id.charge_account, "field 'chargeAccount'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
    // Each lookup throws with the description string if the id is missing or the cast type is
    // wrong, so a layout lacking any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    // this. is required because the local view shadows the field.
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DealRecoderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.orderId = null;
    target.orderAmt = null;
    target.chargeAccount = null;
    target.orderDate = null;
    target.orderName = null;
    target.payWay = null;
    target.comfir = null;

    view.setOnClickListener(null);
    view = null;
  }
}
