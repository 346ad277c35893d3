/*
 * Binds DigitalMoneyYzActivity's confirm button, code input, code text, left code text and phone
 * text into its fields, and sends clicks on the confirm button and the code text to the same
 * onClicks method. unbind reverses both steps and can run only once per binding.
 * Utils.findRequiredView throws when a required id is missing from the layout, so binding must
 * happen after the content view is set.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class DigitalMoneyYzActivity_ViewBinding implements Unbinder {
  private DigitalMoneyYzActivity target;

  /**
   * Kept only so unbind can detach the code text's click listener after the activity's field is
   * nulled.
   */
  private View viewTvCode;

  private View viewComfir;

  public DigitalMoneyYzActivity_ViewBinding(DigitalMoneyYzActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DigitalMoneyYzActivity_ViewBinding(final DigitalMoneyYzActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onClicks'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    viewComfir = view;
    // Both listeners funnel into one onClicks method, which must tell the two sources apart by the
    // view it receives; the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClicks'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvCodeLeft = Utils.findRequiredViewAsType(source, R.id.tv_code_left, "field 'tvCodeLeft'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    DigitalMoneyYzActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comfir = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvCodeLeft = null;
    target.tv_phone = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    viewComfir.setOnClickListener(null);
    viewComfir = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
  }
}
