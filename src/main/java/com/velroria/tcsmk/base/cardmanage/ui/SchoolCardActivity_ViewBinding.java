/*
 * Connects SchoolCardActivity to its layout. The constructor looks up the title bar and seven
 * clickable views, stores five of them in the activity's fields, and sends every click to the
 * activity's single onClick(View), which must tell the views apart by the view it receives. unbind
 * undoes all of this and may run only once per binding.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class SchoolCardActivity_ViewBinding implements Unbinder {
  private SchoolCardActivity target;

  /**
   * Each view field keeps its own reference to a clickable view so that unbind can detach the
   * listener later, including for ll_ewm and card_info, which have no field on the activity.
   */
  private View viewCardCoast;

  private View viewCardBlind;

  private View viewCodeCharge;

  private View viewCardCharge;

  private View viewCardList;

  private View viewLlEwm;

  private View viewCardInfo;

  public SchoolCardActivity_ViewBinding(SchoolCardActivity target) {
    // Binding against the window's decor view searches the whole activity content, so the layout
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolCardActivity_ViewBinding(final SchoolCardActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method that wanted the view in that error.
    view = Utils.findRequiredView(source, R.id.card_coast, "field 'cardCoast' and method 'onClick'");
    target.cardCoast = Utils.castView(view, R.id.card_coast, "field 'cardCoast'", RelativeLayout.class);
    viewCardCoast = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after the
    // previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_blind, "field 'cardBlind' and method 'onClick'");
    target.cardBlind = Utils.castView(view, R.id.card_blind, "field 'cardBlind'", RelativeLayout.class);
    viewCardBlind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_charge, "field 'codeCharge' and method 'onClick'");
    target.codeCharge = Utils.castView(view, R.id.code_charge, "field 'codeCharge'", RelativeLayout.class);
    viewCodeCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_charge, "field 'cardCharge' and method 'onClick'");
    target.cardCharge = Utils.castView(view, R.id.card_charge, "field 'cardCharge'", RelativeLayout.class);
    viewCardCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_list, "field 'cardList' and method 'onClick'");
    target.cardList = Utils.castView(view, R.id.card_list, "field 'cardList'", RelativeLayout.class);
    viewCardList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_ewm and card_info are bound only for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ll_ewm, "method 'onClick'");
    viewLlEwm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_info, "method 'onClick'");
    viewCardInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolCardActivity target = this.target;
    // Nulling this.target before anything else makes any later unbind call fail at this check
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.cardCoast = null;
    target.cardBlind = null;
    target.codeCharge = null;
    target.cardCharge = null;
    target.cardList = null;

    // Listeners are removed as well as references dropped, so the views stop holding the anonymous
    // listeners, each of which captures the activity.
    viewCardCoast.setOnClickListener(null);
    viewCardCoast = null;
    viewCardBlind.setOnClickListener(null);
    viewCardBlind = null;
    viewCodeCharge.setOnClickListener(null);
    viewCodeCharge = null;
    viewCardCharge.setOnClickListener(null);
    viewCardCharge = null;
    viewCardList.setOnClickListener(null);
    viewCardList = null;
    viewLlEwm.setOnClickListener(null);
    viewLlEwm = null;
    viewCardInfo.setOnClickListener(null);
    viewCardInfo = null;
  }
}
