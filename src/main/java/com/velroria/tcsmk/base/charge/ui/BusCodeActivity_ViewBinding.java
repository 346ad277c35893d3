/*
 * Connects BusCodeActivity's annotated fields to views in its layout and routes clicks from four
 * of them to its onViewClicked. The constructor looks up each id under the given root view, casts
 * it to the field's type and stores it on the activity. Clickable views are also kept in this
 * class's own fields, so unbind can detach their listeners. unbind must come after construction
 * and only once: it clears every activity field assigned here, then removes the listeners.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class BusCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private BusCodeActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the view and remove its
   * listener after those fields have been nulled.
   */
  private View codeImgView;

  private View cardNoView;

  private View butChargeView;

  private View refreshView;

  public BusCodeActivity_ViewBinding(BusCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BusCodeActivity_ViewBinding(final BusCodeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.code_img, "field 'codeImg' and method 'onViewClicked'");
    target.codeImg = Utils.castView(view, R.id.code_img, "field 'codeImg'", ImageView.class);
    codeImgView = view;
    // Passes the tapped view on, so the single onViewClicked handler receives which of the four
    // clickable views was used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_no, "field 'cardNo' and method 'onViewClicked'");
    target.cardNo = Utils.castView(view, R.id.card_no, "field 'cardNo'", TextView.class);
    cardNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fatherLine = Utils.findRequiredViewAsType(source, R.id.father_line, "field 'fatherLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.but_charge, "field 'butCharge' and method 'onViewClicked'");
    target.butCharge = Utils.castView(view, R.id.but_charge, "field 'butCharge'", Button.class);
    butChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.blanceBuzu = Utils.findRequiredViewAsType(source, R.id.blance_buzu, "field 'blanceBuzu'", LinearLayout.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.rl_balance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rl_balance'", RelativeLayout.class);
    // The refresh view has only a click handler and no activity field, so it is held only in
    // refreshView.
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusCodeActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.codeImg = null;
    target.balance = null;
    target.cardNo = null;
    target.fatherLine = null;
    target.butCharge = null;
    target.blanceBuzu = null;
    target.cardName = null;
    target.rl_balance = null;

    // Listeners are removed because each one holds the activity through its captured target.
    codeImgView.setOnClickListener(null);
    codeImgView = null;
    cardNoView.setOnClickListener(null);
    cardNoView = null;
    butChargeView.setOnClickListener(null);
    butChargeView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
