/*
 * ButterKnife binder for OrderPayActivity: the constructor finds every annotated view in source,
 * stores each in the activity's fields and attaches click listeners to the pay and cancel buttons.
 * Both listeners call onViewClicked, which tells the buttons apart by view id. unbind clears the
 * fields and detaches both listeners, and it can run only once per binder.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class OrderPayActivity_ViewBinding implements Unbinder {
    private OrderPayActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View viewPay;
    private View viewCanclePay;

    public OrderPayActivity_ViewBinding(OrderPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
        target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
        target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", TextView.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
        target.rl_cardno = Utils.findRequiredViewAsType(source, R.id.rl_cardno, "field 'rl_cardno'", RelativeLayout.class);
        target.orderAmt = Utils.findRequiredViewAsType(source, R.id.order_amt, "field 'orderAmt'", TextView.class);
        target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        // findRequiredView and castView are separate so the one View both fills the field and gets
        // the listener; the description names both uses in the missing-view error.
        view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
        target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
        viewPay = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before doClick
        // forwards the click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }
        });
        view = Utils.findRequiredView(source, R.id.cancle_pay, "field 'canclePay' and method 'onViewClicked'");
        target.canclePay = Utils.castView(view, R.id.cancle_pay, "field 'canclePay'", Button.class);
        viewCanclePay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }
        });
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.rl_detail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rl_detail'", RelativeLayout.class);
        target.tv_gbf = Utils.findRequiredViewAsType(source, R.id.tv_gbf, "field 'tv_gbf'", TextView.class);
        target.tv_yjf = Utils.findRequiredViewAsType(source, R.id.tv_yjf, "field 'tv_yjf'", TextView.class);
        target.tv_hj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tv_hj'", TextView.class);
        target.rl_pu_amt = Utils.findRequiredViewAsType(source, R.id.rl_pu_amt, "field 'rl_pu_amt'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderPayActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.orderName = null;
        target.cardNo = null;
        target.orderNo = null;
        target.rl_cardno = null;
        target.orderAmt = null;
        target.payWay = null;
        target.orderTime = null;
        target.pay = null;
        target.canclePay = null;
        target.time = null;
        target.rl_detail = null;
        target.tv_gbf = null;
        target.tv_yjf = null;
        target.tv_hj = null;
        target.rl_pu_amt = null;

        // The anonymous listeners hold the activity through the final target parameter, so
        // removing them drops those references along with the fields.
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewCanclePay.setOnClickListener(null);
        viewCanclePay = null;
    }
}
