/*
 * Connects ReSetPayPwdActivity's seven views to its fields and routes taps on send-SMS, both
 * password fields and confirm to onViewClicked. Routing the password fields is how a tap on them
 * opens the secure keyboards. unbind clears the fields, removes the four listeners and may run
 * only once.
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

public class ReSetPayPwdActivity_ViewBinding implements Unbinder {
    private ReSetPayPwdActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners.
     */
    private View viewTvSendSms;

    private View viewNewPwd;

    private View viewOldPwd2;

    private View viewComfir;

    public ReSetPayPwdActivity_ViewBinding(ReSetPayPwdActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ReSetPayPwdActivity_ViewBinding(final ReSetPayPwdActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup fails at bind time if the id is missing or the view is of the
        // wrong type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
        target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
        viewTvSendSms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // new_pwd is both an EditText field and a click source. Its tap reaches onViewClicked,
        // which shows the new-password keyboard.
        view = Utils.findRequiredView(source, R.id.new_pwd, "field 'newPwd' and method 'onViewClicked'");
        target.newPwd = Utils.castView(view, R.id.new_pwd, "field 'newPwd'", EditText.class);
        viewNewPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // old_pwd2 is wired the same way, and its tap shows the confirmation keyboard.
        view = Utils.findRequiredView(source, R.id.old_pwd2, "field 'oldPwd2' and method 'onViewClicked'");
        target.oldPwd2 = Utils.castView(view, R.id.old_pwd2, "field 'oldPwd2'", EditText.class);
        viewOldPwd2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The confirm button's tap runs the full validation and request path in onViewClicked.
        view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
        target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
        viewComfir = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReSetPayPwdActivity target = this.target;
        // With target already null, a repeated unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seven fields are nulled so the activity keeps no views after unbinding.
        target.titleBar = null;
        target.phone = null;
        target.etSmsCode = null;
        target.tvSendSms = null;
        target.newPwd = null;
        target.oldPwd2 = null;
        target.comfir = null;

        // Each listener is removed before its stored view is dropped, so no tap can reach the
        // activity afterwards.
        viewTvSendSms.setOnClickListener(null);
        viewTvSendSms = null;
        viewNewPwd.setOnClickListener(null);
        viewNewPwd = null;
        viewOldPwd2.setOnClickListener(null);
        viewOldPwd2 = null;
        viewComfir.setOnClickListener(null);
        viewComfir = null;
    }
}
