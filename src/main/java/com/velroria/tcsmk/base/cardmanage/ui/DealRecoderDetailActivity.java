/*
 * Shows one card transaction's details and lets the user request a refund. Details come either
 * from a serialized list item passed in the intent or, when an order_id extra is present, from a
 * presenter query whose result arrives in queryOrderDetailScuess. A refund runs in steps: the
 * button starts SupplyDeductionUtils on the card number, its success opens a Keyborad, the entered
 * password reaches GetPass, which sends a CancelOrderReq through the presenter, and cancelResult
 * then broadcasts a refresh and moves to the result screen.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.CardDealRecoderResp;
import com.velroria.tcsmk.base.cardmanage.model.DealDetailPresent;
import com.velroria.tcsmk.base.charge.bean.CancelOrderReq;
import com.velroria.tcsmk.base.charge.bean.OrderDetailResp;
import com.velroria.tcsmk.base.charge.ui.CancelOrderResultActivity;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.event.RefreshEvent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.SupplyDeductionUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.Keyborad;
import com.velroria.tcsmk.widget.NavigationBar;

import org.greenrobot.eventbus.EventBus;

public class DealRecoderDetailActivity extends XActivity<DealDetailPresent> implements Keyborad.GetMessage {

    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.order_amt)
    TextView orderAmt;
    @BindView(R.id.charge_account)
    TextView chargeAccount;
    @BindView(R.id.order_date)
    TextView orderDate;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.comfir)
    Button comfir;
    String order_id;
    /**
     * able_refund and card_no are filled by whichever path loads the details; card_no gates the
     * refund flow.
     */
    String able_refund, card_no;
    CardDealRecoderResp.DataBean.ListBean bean;
    /**
     * Any non-empty value hides the refund button.
     */
    String ordertypes;

    @Override
    public void initData(Bundle savedInstanceState) {
        order_id = getIntent().getStringExtra("order_id");
        bean = (CardDealRecoderResp.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        ordertypes = getIntent().getStringExtra("ordertypes");
        // A missing or empty order_id selects the local path: the bean supplies the fields and
        // also provides the order_id used by a later refund.
        if (null == order_id || order_id.equals("")) {
            order_id = bean.getOrder_id();
            orderId.setText(bean.getOrder_id());
            orderAmt.setText(UsualUtils.changeMoney(bean.getTr_amt()) + "元");
            chargeAccount.setText(bean.getCard_no());
            orderDate.setText(bean.getOrder_time());
            payWay.setText(bean.getPay_name());
            card_no = bean.getCard_no();
            orderName.setText(bean.getOrder_name());
            able_refund = bean.getAble_refund();
            // Only "0" changes the button: it is shown when no ordertypes extra was given and
            // hidden otherwise, while an empty or any other value leaves the layout's visibility
            // as it is.
            if (able_refund.equals("")) {

            } else if (able_refund.equals("0")) {
                //是否显示退款按钮
                if (TextUtils.isEmpty(ordertypes))
                    comfir.setVisibility(View.VISIBLE);
                else
                    comfir.setVisibility(View.GONE);
            }
        } else
            getP().queryOrderDetail(order_id);
    }

    @Override
    public DealDetailPresent newP() {
        return new DealDetailPresent();
    }

    /**
     * Applies the same display rules as the local path, except that the name comes from the
     * detail's tr_name field; a null response leaves the screen unchanged.
     */
    public void queryOrderDetailScuess(OrderDetailResp orderDetailResp) {
        if (null != orderDetailResp) {
            orderId.setText(orderDetailResp.getData().getOrder_id());
            orderAmt.setText(UsualUtils.changeMoney(orderDetailResp.getData().getTr_amt()) + "元");
            chargeAccount.setText(orderDetailResp.getData().getCard_no());
            orderDate.setText(orderDetailResp.getData().getOrder_time());
            payWay.setText(orderDetailResp.getData().getPay_name());
            orderName.setText(orderDetailResp.getData().getTr_name());
            able_refund = orderDetailResp.getData().getAble_refund();
            card_no = orderDetailResp.getData().getCard_no();
            if (able_refund.equals("")) {

            } else if (able_refund.equals("0")) {
                //是否显示退款按钮
                if (TextUtils.isEmpty(ordertypes))
                    comfir.setVisibility(View.VISIBLE);
                else
                    comfir.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealrecoder_detail;
    }


    @Override
    public void GetPass(String value) {
        showLoadDialog("退款中...");
        Userbean userbean = SharePerfUtils.getUserBean(DealRecoderDetailActivity.this);
        CancelOrderReq cancelOrderReq = new CancelOrderReq();
        cancelOrderReq.setOrder_id(order_id);
        cancelOrderReq.setLogin_name(userbean.getLogin_name());
        cancelOrderReq.setPay_pwd(value);
        getP().cancelOrder(cancelOrderReq);
    }

    @Override
    public void keyDissMiss() {

    }

    /**
     * 退款结果
     */
    public void cancelResult(int type, String reson) {
        hideProgressDialog();
        // Notifies EventBus subscribers whatever the outcome, since type is only forwarded to the
        // result screen.
        RefreshEvent refreshEvent = new RefreshEvent(0);
        EventBus.getDefault().post(refreshEvent);
        Intent intent = new Intent(this, CancelOrderResultActivity.class);
        intent.putExtra("result", type);
        intent.putExtra("reson", reson);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.comfir)
    public void onViewClicked() {
        SupplyDeductionUtils supplyDeductionUtils = new SupplyDeductionUtils(this, new SupplyDeductionUtils.SupplyCallback() {
            @Override
            public void supplySuccess() {
                showKeyboadrd();
            }

            @Override
            public void supplyFail() {

            }
        });
        // Without a card number the supply step cannot start, so the flow stops with a toast;
        // supplyFail does nothing, so a failed supply ends the flow silently.
        if (TextUtils.isEmpty(card_no)) {
            showToast("无法获取卡号");
            return;
        }
        supplyDeductionUtils.startSupply(card_no);
    }

    private void showKeyboadrd() {
        Keyborad keyborad = new Keyborad(this);
        keyborad.skyBoard(DealRecoderDetailActivity.this);
    }
}
