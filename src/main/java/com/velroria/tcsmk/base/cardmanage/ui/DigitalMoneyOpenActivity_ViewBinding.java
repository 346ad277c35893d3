/*
 * Wires DigitalMoneyOpenActivity's three inputs and its code text view from the view tree, and
 * sends taps on the code and submit views to the single onClicks method, which tells them apart by
 * view id. unbind clears the fields and both listeners and may run only once per binding.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class DigitalMoneyOpenActivity_ViewBinding implements Unbinder {
  private DigitalMoneyOpenActivity target;

  /**
   * The two click views are kept privately so unbind can clear their listeners after the
   * activity's fields are nulled.
   */
  private View viewTvCode;

  private View viewButSend;

  public DigitalMoneyOpenActivity_ViewBinding(DigitalMoneyOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DigitalMoneyOpenActivity_ViewBinding(final DigitalMoneyOpenActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_certno = Utils.findRequiredViewAsType(source, R.id.et_certno, "field 'et_certno'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_code is both a field and a click target, so the view is looked up once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClicks'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    // but_send is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.but_send, "method 'onClicks'");
    viewButSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    DigitalMoneyOpenActivity target = this.target;
    // A second call throws rather than touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_certno = null;
    target.et_code = null;
    target.tv_code = null;

    // Listeners are removed through the stored views, since the activity fields were nulled just
    // above.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewButSend.setOnClickListener(null);
    viewButSend = null;
  }
}
