/*
 * Connects a CardServiceActivity to its layout. The constructor looks up each required view under
 * a root view, stores the ones that have fields into the activity, and attaches a debouncing click
 * listener to nine views that all forward to the same onViewClicked(View). Each clickable view is
 * also kept in a private field here so that unbind() can detach its listener later. unbind() may
 * run only once: it nulls the activity's view fields and these saved references, and a second call
 * throws.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class CardServiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the bindings as cleared.
   */
  private CardServiceActivity target;

  /**
   * Clickable views are saved in the order they are bound, card_blind first and rl_list last, so
   * unbind() can remove their listeners.
   */
  private View view;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  public CardServiceActivity_ViewBinding(CardServiceActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CardServiceActivity_ViewBinding(final CardServiceActivity target, View source) {
    this.target = target;

    // This local shadows the field of the same name, which is why the first save below needs
    // this.view while the later ones assign view2 to view9 directly.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    // findRequiredView throws with the description string if the id is absent, and castView throws
    // the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.card_blind, "field 'cardBlind' and method 'onViewClicked'");
    target.cardBlind = Utils.castView(view, R.id.card_blind, "field 'cardBlind'", TextView.class);
    this.view = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_cancel, "field 'cardCancel' and method 'onViewClicked'");
    target.cardCancel = Utils.castView(view, R.id.card_cancel, "field 'cardCancel'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_order, "field 'cardOrder' and method 'onViewClicked'");
    target.cardOrder = Utils.castView(view, R.id.card_order, "field 'cardOrder'", RelativeLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", LinearLayout.class);
    // From here on the views are bound only for clicks and get no activity field; all six share
    // onViewClicked, which must branch on v's id.
    view = Utils.findRequiredView(source, R.id.card_message, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_bk, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_gs, "method 'onViewClicked'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_hk, "method 'onViewClicked'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund_apply, "method 'onViewClicked'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_list, "method 'onViewClicked'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardServiceActivity target = this.target;
    // Guards against a double unbind: the target is cleared on the first call, so any second call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.cardBlind = null;
    target.cardCancel = null;
    target.cardOrder = null;
    target.father = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
  }
}
