/*
 * Connects LoginActivity's views to its fields and routes taps on send-SMS, login, register and
 * reset-password to onViewClicked. The constructor does all the lookups and sets every listener.
 * unbind undoes this once: it clears the fields, removes the four listeners and drops the stored
 * views.
 */
package com.velroria.tcsmk.base.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that bindings are already cleared.
     */
    private LoginActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners, even for reset_pwd,
     * which has no field in the activity.
     */
    private View viewBtnLogin;

    private View viewResetPwd;

    private View viewRegister;

    private View viewTvSendSms;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // With the window's decor view as the root, every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups fail at bind time if the id is missing or the view is of
        // another type, so a layout change shows up when the screen opens.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", NavigationBar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        // tv_send_sms is both a field and a click source. It is looked up once, cast for the
        // field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
        target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
        viewTvSendSms = view;
        // The debouncing listener filters rapid repeat clicks before doClick forwards the view to
        // onViewClicked. The view's id picks the branch there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
        target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSmsCode = Utils.findRequiredViewAsType(source, R.id.ll_sms_code, "field 'llSmsCode'", LinearLayout.class);
        target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
        // reset_pwd has only a click handler and no activity field, so only the listener is set
        // and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.reset_pwd, "method 'onViewClicked'");
        viewResetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call to unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared so it keeps no view references after unbinding.
        target.toolbar = null;
        target.etPhone = null;
        target.etPwd = null;
        target.etSmsCode = null;
        target.tvSendSms = null;
        target.btnLogin = null;
        target.register = null;
        target.llSmsCode = null;
        target.agree = null;
        target.check = null;

        // Each listener is removed before its stored view is dropped, so the views no longer call
        // into the activity.
        viewTvSendSms.setOnClickListener(null);
        viewTvSendSms = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewResetPwd.setOnClickListener(null);
        viewResetPwd = null;
    }
}
