/*
 * Binds SetPayPwdActivity's toolbar, two password fields and next button from a root view. The
 * fields and the button all route clicks to onViewClicked, which either shows a keyboard or
 * submits. The three clickable views are kept here so unbind can detach their listeners after the
 * activity's fields are cleared.
 */
package com.velroria.tcsmk.base.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  private View etPwdView;
  private View etPwd2View;
  private View btnNextView;

  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", NavigationBar.class);
    // The field is looked up as a plain view first, so one reference serves the field, the
    // listener and unbind.
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'onViewClicked'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    etPwdView = view;
    // Field taps go through the same debouncing listener as the button, so a burst of taps shows a
    // keyboard or submits only once until the main loop re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pwd2, "field 'etPwd2' and method 'onViewClicked'");
    target.etPwd2 = Utils.castView(view, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    etPwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPwdActivity target = this.target;
    // A second call throws, so the binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.btnNext = null;

    // Listeners are removed through the stored views, since the activity's fields were set to null
    // just above.
    etPwdView.setOnClickListener(null);
    etPwdView = null;
    etPwd2View.setOnClickListener(null);
    etPwd2View = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
