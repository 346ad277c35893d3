/*
 * Wires RefundApplyActivity's annotated fields to views in its layout and routes clicks on the
 * card-choice row and the apply button to its onClick. The one-argument constructor binds against
 * the window's decor view, so the layout must already be set on the window; the two-argument form
 * accepts any root. unbind reverses the work and may run only once per instance.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class RefundApplyActivity_ViewBinding implements Unbinder {
    private RefundApplyActivity target;

    public RefundApplyActivity_ViewBinding(RefundApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefundApplyActivity_ViewBinding(RefundApplyActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType lookup throws if the id is absent under source or the view
        // has another type. A layout change that drops or retypes one of these views therefore
        // fails at bind time rather than later.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
        target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
        View view;
        // The raw view is kept in rlChooseCardBinding so unbind can detach its listener after the
        // activity field has been nulled.
        view = Utils.findRequiredView(source, R.id.rl_choose_card, "field 'rlChooseCard' and method 'onClick'");
        target.rlChooseCard = Utils.castView(view, R.id.rl_choose_card, "field 'rlChooseCard'", RelativeLayout.class);
        rlChooseCardBinding = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run the reset
        // it posts after a handled click, so rapid repeated taps collapse into one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both bound views share target.onClick, which tells them apart by view id.
                target.onClick(clicked);
            }
        });
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onClick'");
        target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", Button.class);
        btApplyBinding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.fatherLine = Utils.findRequiredViewAsType(source, R.id.father_line, "field 'fatherLine'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RefundApplyActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvCardNo = null;
        target.rlChooseCard = null;
        target.tvBalance = null;
        target.tv1 = null;
        target.etName = null;
        target.tv2 = null;
        target.etPhone = null;
        target.tv3 = null;
        target.etBank = null;
        target.tv4 = null;
        target.etBankName = null;
        target.btApply = null;
        target.fatherLine = null;

        // Listeners are cleared through the saved views after the fields are nulled, so the views
        // no longer hold the anonymous listeners that reference the activity.
        rlChooseCardBinding.setOnClickListener(null);
        rlChooseCardBinding = null;
        btApplyBinding.setOnClickListener(null);
        btApplyBinding = null;
    }

    private View rlChooseCardBinding;
    private View btApplyBinding;
}
