/*
 * Shows one digital-payment order. startAction puts the order id and refund flag into the Intent;
 * initData reads them back and sends a DY11Req with the user's login name, session id and that
 * order id through the presenter. getDy11Suc writes the order fields into the text views and loads
 * the order icon with Glide. The refund flag only decides the sign shown before the headline
 * amount.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.DY11Req;
import com.velroria.tcsmk.base.cardmanage.bean.DY11Resp;
import com.velroria.tcsmk.base.cardmanage.model.DigitalPayListDetailPresent;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;

/**
 * 数字支付详情
 */
public class DigitalPayListDetailActivity extends XActivity<DigitalPayListDetailPresent> {

    @BindView(R.id.img_logo)
    ImageView img_logo;

    //标题
    @BindView(R.id.tv_title)
    TextView tv_title;

    //金额带符号
    @BindView(R.id.tv_money)
    TextView tv_money;

    //状态
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;

    //订单号
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;

    //账号
    @BindView(
            R.id.tv_order_no)
    TextView tv_order_no;

    //支付方式
    @BindView(
            R.id.tv_order_pay_state)
    TextView tv_order_pay_state;

    //交易金额
    @BindView(
            R.id.tv_order_money)
    TextView tv_order_money;

    //交易时间
    @BindView(
            R.id.tv_order_pay_time)
    TextView tv_order_pay_time;
    //备注
    @BindView(
            R.id.tv_remark)
    TextView remark;

    //传递的订单ID
    private String orderId;

    //传递的订单类型指定消费还是退款
    private String is_refund;
    @Override
    public int getLayoutId() {
        return R.layout.act_digital_pay_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These extra keys must match the ones written in startAction.
        orderId = getIntent().getStringExtra("orderId");
        is_refund = getIntent().getStringExtra("is_refund");
        DY11Req dy11Req = new DY11Req();
        Userbean bean = SharePerfUtils.getUserBean(this);
        dy11Req.setLogin_name(bean.getLogin_name());
        dy11Req.setSes_id(bean.getSes_id());
        dy11Req.setOrder_id(orderId);
        getP().getDy11(dy11Req);
    }

    @Override
    public DigitalPayListDetailPresent newP() {
        return new DigitalPayListDetailPresent();
    }

    public void getDy11Suc(DY11Resp dy11Resp) {
        // When the response has no order info, nothing is filled and the views keep their layout
        // defaults.
        if (dy11Resp.getData().getOrderInfo()!=null){
            tv_title.setText(dy11Resp.getData().getOrderInfo().getOrder_note());

            // "0" shows the amount with a plus sign and "1" with a minus sign; any other value
            // leaves tv_money unchanged. The amount goes through UsualUtils.fenToYuan in both
            // cases.
            if (is_refund.equals("0")){
                tv_money.setText("+"+UsualUtils.fenToYuan(String.valueOf(dy11Resp.getData().getOrderInfo().getTr_amt())));
            }else  if (is_refund.equals("1")){
                tv_money.setText("-"+UsualUtils.fenToYuan(String.valueOf(dy11Resp.getData().getOrderInfo().getTr_amt())));
            }


            tv_order_id.setText(dy11Resp.getData().getOrderInfo().getOrder_id());
            tv_order_type.setText(dy11Resp.getData().getOrderInfo().getOrder_state_name());

            tv_order_no.setText(dy11Resp.getData().getOrderInfo().getAccount_no());
            tv_order_pay_state.setText(dy11Resp.getData().getOrderInfo().getPay_way());

            // The same amount as the headline, without a sign.
            tv_order_money.setText(UsualUtils.fenToYuan(String.valueOf(dy11Resp.getData().getOrderInfo().getTr_amt())));
            tv_order_pay_time.setText(dy11Resp.getData().getOrderInfo().getOrder_time());
            remark.setText(dy11Resp.getData().getOrderInfo().getRemark());


            // One image serves as placeholder while loading, as fallback when the URL is null, and
            // as the error image when loading fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.szhb_sjxf)//加载成功之前占位图
                    .fallback(R.mipmap.szhb_sjxf)
                    .error(R.mipmap.szhb_sjxf);//加载错误之后的错误图
            // Glide.with(this) ties the image request to this activity's lifecycle.
            Glide.with(this)
                    .load(dy11Resp.getData().getOrderInfo().getIcon_url())
                    .apply(options)
                    .into(img_logo);
        }

    }



    /**
     * Starts the detail screen; the extra keys here are the ones initData reads.
     */
    public static void startAction(Context context, String orderId,String is_refund) {
        Intent intent = new Intent(context, DigitalPayListDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("is_refund",is_refund);
        context.startActivity(intent);
    }


    @OnClick({R.id.but_tk})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.but_tk:
                break;
        }
    }
}
