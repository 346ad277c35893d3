/*
 * Wires taps on change_pay_sx to PaySettingActivity.onClicks and undoes it in unbind. No activity
 * fields are set, because the activity binds no views.
 */
package com.velroria.tcsmk.base.user.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class PaySettingActivity_ViewBinding implements Unbinder {
    private PaySettingActivity target;

    /**
     * Kept only so unbind can remove the listener.
     */
    private View viewChangePaySx;

    public PaySettingActivity_ViewBinding(PaySettingActivity target) {
        // Uses the window's decor view as the root, so the whole layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public PaySettingActivity_ViewBinding(final PaySettingActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time if change_pay_sx is absent from the layout.
        view = Utils.findRequiredView(source, R.id.change_pay_sx, "method 'onClicks'");
        viewChangePaySx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaySettingActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener stops the view from calling into the activity after unbinding.
        viewChangePaySx.setOnClickListener(null);
        viewChangePaySx = null;
    }
}
