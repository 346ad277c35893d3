/*
 * Binds SafeActivity's title bar and three menu rows from a root view. Each row gets a debouncing
 * listener that passes the clicked view to onViewClicked, and the activity switches on that view's
 * id. Each row view is also kept here so unbind can remove its listener after clearing the
 * activity's fields.
 */
package com.velroria.tcsmk.base.user.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  private View authView;
  private View changePwdView;
  private View changeDealPwdView;

  public SafeActivity_ViewBinding(SafeActivity target) {
    // The decor view serves as the lookup root, so the activity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    // The row is found as a plain view first, so the same reference can be cast into the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.auth, "field 'auth' and method 'onViewClicked'");
    target.auth = Utils.castView(view, R.id.auth, "field 'auth'", RelativeLayout.class);
    authView = view;
    // Rapid clicks on any bound view are dropped until the main loop re-enables the listener, so
    // one tap opens at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pwd, "field 'changePwd' and method 'onViewClicked'");
    target.changePwd = Utils.castView(view, R.id.change_pwd, "field 'changePwd'", RelativeLayout.class);
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_deal_pwd, "field 'changeDealPwd' and method 'onViewClicked'");
    target.changeDealPwd = Utils.castView(view, R.id.change_deal_pwd, "field 'changeDealPwd'", RelativeLayout.class);
    changeDealPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    SafeActivity target = this.target;
    // A second call throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.auth = null;
    target.changePwd = null;
    target.changeDealPwd = null;

    // Listeners are detached through the stored row views, because the activity's fields were
    // cleared just above.
    authView.setOnClickListener(null);
    authView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    changeDealPwdView.setOnClickListener(null);
    changeDealPwdView = null;
  }
}
