/*
 * Binds the views of a ChangePhoneActivity to its fields and sends clicks on the SMS-send text and
 * the confirm button to the activity's onViewClicked. unbind undoes all of it. The constructor
 * looks up each view by id under the source view, and fails if a view is missing or has the wrong
 * type. It keeps the two clickable views so their listeners can be removed later. unbind clears
 * the target reference first, so a second call throws.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View tvSendSmsView;

  private View comfirView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // With no source given, views are looked up under the activity window's decor view, so the
    // activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.new_phone, "field 'newPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    tvSendSmsView = view;
    // DebouncingOnClickListener ignores clicks that follow an earlier bound click too quickly, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    comfirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.phone = null;
    target.newPhone = null;
    target.etSmsCode = null;
    target.tvSendSms = null;
    target.comfir = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    tvSendSmsView.setOnClickListener(null);
    tvSendSmsView = null;
    comfirView.setOnClickListener(null);
    comfirView = null;
  }
}
