/*
 * Connects CancelOrderActivity's annotated fields to the views of its layout and sends clicks on
 * the confirm button to onViewClicked. Each lookup throws if its id is missing or has the wrong
 * type, so the layout must contain all eight views. unbind clears those fields and the confirm
 * listener, and may be called only once.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  /**
   * Held here so unbind can remove the listener after the activity's own field has been nulled.
   */
  private View comfirView;

  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.orderAmt = Utils.findRequiredViewAsType(source, R.id.order_amt, "field 'orderAmt'", TextView.class);
    target.chargeAccount = Utils.findRequiredViewAsType(source, R.id.charge_account, "field 'chargeAccount'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
    target.budeng = Utils.findRequiredViewAsType(source, R.id.budeng, "field 'budeng'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    comfirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, unlike bindings with several clickable views, where the
        // tapped view is passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CancelOrderActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.orderId = null;
    target.orderAmt = null;
    target.chargeAccount = null;
    target.orderDate = null;
    target.payWay = null;
    target.budeng = null;
    target.comfir = null;

    comfirView.setOnClickListener(null);
    comfirView = null;
  }
}
