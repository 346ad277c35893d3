/*
 * Binds ReportLossResultActivity's views to its fields with ButterKnife and sends clicks on the
 * go-home, reset and back buttons to its onClick(View), which switches on the view id. The
 * constructors differ only in the root view they search. The three clickable views are stored here
 * too, so unbind can detach their listeners after the target fields are nulled. Call unbind once
 * only.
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

public class ReportLossResultActivity_ViewBinding implements Unbinder {
  private ReportLossResultActivity target;

  /**
   * Held apart from the target's field because unbind clears that field before it removes this
   * view's listener.
   */
  private View btGoHomeView;

  private View btResetView;

  private View backView;

  public ReportLossResultActivity_ViewBinding(ReportLossResultActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ReportLossResultActivity_ViewBinding(final ReportLossResultActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // One lookup serves three uses: the cast field, the stored reference and the listener. The
    // message names both the field and the method for the missing-id error.
    view = Utils.findRequiredView(source, R.id.bt_go_home, "field 'btGoHome' and method 'onClick'");
    target.btGoHome = Utils.castView(view, R.id.bt_go_home, "field 'btGoHome'", Button.class);
    btGoHomeView = view;
    // Each button passes itself as v, and the activity's switch on v.getId() picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tvReson'", TextView.class);
    // line has no type check, so any view type works.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onClick'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", Button.class);
    btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    backView = view;
    // Back shares onClick with go-home, and both lead to the same exit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind finds target already null and throws before touching any view.
    ReportLossResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvResult = null;
    target.btGoHome = null;
    target.tvReson = null;
    target.line = null;
    target.tv1 = null;
    target.tv2 = null;
    target.btReset = null;
    target.back = null;

    btGoHomeView.setOnClickListener(null);
    btGoHomeView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
