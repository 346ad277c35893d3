/*
 * Binds ReportLossACardResultActivity's views to its fields through ButterKnife and sends clicks
 * on the go-home, reset and back buttons to the activity's onClick(View). The one-argument
 * constructor searches under the window's decor view, and the two-argument one searches under any
 * root view. The three clickable views are also held here, so unbind can detach their listeners
 * after the activity's fields are cleared. Call unbind once only; a second call throws.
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

public class ReportLossACardResultActivity_ViewBinding implements Unbinder {
  private ReportLossACardResultActivity target;

  /**
   * Held apart from target.btGoHome because unbind nulls the target fields before it removes
   * listeners, and this reference is then the only way left to reach the view.
   */
  private View btGoHomeView;

  private View btResetView;

  private View backView;

  /**
   * The decor view is the search root, so the content view must already be set; otherwise each
   * required lookup throws.
   */
  public ReportLossACardResultActivity_ViewBinding(ReportLossACardResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportLossACardResultActivity_ViewBinding(final ReportLossACardResultActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrong-typed id throws at once, and the quoted text names the field in that
    // error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // Found once as a plain View so the same instance can be cast into the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.bt_go_home, "field 'btGoHome' and method 'onClick'");
    target.btGoHome = Utils.castView(view, R.id.bt_go_home, "field 'btGoHome'", Button.class);
    btGoHomeView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tvReson'", TextView.class);
    // line is bound with no cast, so any view type in the layout is accepted.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first means a repeated unbind hits the null check and throws
    // before it touches any view.
    ReportLossACardResultActivity target = this.target;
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

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    btGoHomeView.setOnClickListener(null);
    btGoHomeView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
