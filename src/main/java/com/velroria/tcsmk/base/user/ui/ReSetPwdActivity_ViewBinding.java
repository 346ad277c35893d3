/*
 * Connects ReSetPwdActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields, and routes clicks on the send-code label and the confirm button to
 * onViewClicked. The two view references kept here let unbind detach those listeners after it
 * clears the activity's fields.
 */
package com.velroria.tcsmk.base.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class ReSetPwdActivity_ViewBinding implements Unbinder {
  private ReSetPwdActivity target;

  private View tvSendSmsView;
  private View comfirView;

  public ReSetPwdActivity_ViewBinding(ReSetPwdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReSetPwdActivity_ViewBinding(final ReSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has a different type, so a mismatched layout fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    tvSendSmsView = view;
    // The debouncing listener ignores further clicks until the main loop re-enables it; this is on
    // top of the activity's own isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", EditText.class);
    target.oldPwd2 = Utils.findRequiredViewAsType(source, R.id.old_pwd2, "field 'oldPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    comfirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    ReSetPwdActivity target = this.target;
    // A second call throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released along with the binding; any later use of them
    // in the activity throws a NullPointerException.
    target.titleBar = null;
    target.phone = null;
    target.etSmsCode = null;
    target.tvSendSms = null;
    target.newPwd = null;
    target.oldPwd2 = null;
    target.comfir = null;

    // Listeners are removed through the views stored here, because the activity's fields are
    // already null at this point.
    tvSendSmsView.setOnClickListener(null);
    tvSendSmsView = null;
    comfirView.setOnClickListener(null);
    comfirView = null;
  }
}
