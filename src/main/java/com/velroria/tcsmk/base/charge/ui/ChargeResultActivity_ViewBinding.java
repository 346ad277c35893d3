/*
 * Binds ChargeResultActivity's view fields and click handling. The constructor looks up each
 * required id under the source view, assigns it to the matching activity field, and wires comfir
 * and back to onViewClicked through debouncing listeners. The two clickable views are kept so
 * unbind can detach their listeners after nulling every field, and unbind may run only once.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class ChargeResultActivity_ViewBinding implements Unbinder {
  private ChargeResultActivity target;

  /**
   * Held only so unbind can remove the click listener; viewBack serves the same purpose.
   */
  private View viewComfir;

  private View viewBack;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ChargeResultActivity_ViewBinding(ChargeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargeResultActivity_ViewBinding(final ChargeResultActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    View view;
    // Found once as a plain View and then cast, because the same view is both the comfir field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    viewComfir = view;
    // Both buttons forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view =Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.rl_yjdz = Utils.findRequiredViewAsType(source, R.id.rl_yjdz, "field 'rl_yjdz'", RelativeLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_gbf = Utils.findRequiredViewAsType(source, R.id.tv_gbf, "field 'tv_gbf'", TextView.class);
    target.tv_yjf = Utils.findRequiredViewAsType(source, R.id.tv_yjf, "field 'tv_yjf'", TextView.class);
    target.tv_hj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tv_hj'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeResultActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.text = null;
    target.text2 = null;
    target.comfir = null;
    target.back = null;
    target.ll_money = null;
    target.rl_yjdz = null;
    target.tv_address = null;
    target.tv_gbf = null;
    target.tv_yjf = null;
    target.tv_hj = null;

    // Removing the listeners drops their captured reference to the activity.
    viewComfir.setOnClickListener(null);
    viewComfir = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
