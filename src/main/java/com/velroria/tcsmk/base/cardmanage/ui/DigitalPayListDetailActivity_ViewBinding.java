/*
 * Binds the detail activity's annotated fields to views found by id under a root view, and sends
 * clicks on the but_tk view to onClicks. unbind clears every field and that listener, and can run
 * only once per instance. The single-argument constructor searches the activity's decor view.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class DigitalPayListDetailActivity_ViewBinding implements Unbinder {
  private DigitalPayListDetailActivity target;

  private View viewButTk;

  public DigitalPayListDetailActivity_ViewBinding(DigitalPayListDetailActivity target) {
    // The layout must already be set on the activity, since the decor view is where the required
    // views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public DigitalPayListDetailActivity_ViewBinding(final DigitalPayListDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the error names the field given in the
    // quoted text.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_pay_state = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_state, "field 'tv_order_pay_state'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_order_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tv_order_pay_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remark'", TextView.class);
    // but_tk has no field, only a click method, so its view is kept in viewButTk solely so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.but_tk, "method 'onClicks'");
    viewButTk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    DigitalPayListDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_order_type = null;
    target.tv_order_id = null;
    target.tv_order_no = null;
    target.tv_order_pay_state = null;
    target.tv_order_money = null;
    target.tv_order_pay_time = null;
    target.tv_title = null;
    target.img_logo = null;
    target.remark = null;

    // Clearing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    viewButTk.setOnClickListener(null);
    viewButTk = null;
  }
}
