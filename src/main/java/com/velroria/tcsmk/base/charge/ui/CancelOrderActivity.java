/*
 * Shows the details of one order passed in by the caller and, on confirmation, asks the user for a
 * payment password before sending a cancel request. The confirm button opens a Keyborad with this
 * activity as its callback. GetPass then builds a CancelOrderReq from the stored order and the
 * logged-in user and hands it to CancelOrderPresent. cancelResult is the reply path: it broadcasts
 * a refresh event, opens CancelOrderResultActivity with the outcome and closes this screen.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.charge.bean.BudengListResp;
import com.velroria.tcsmk.base.charge.bean.CancelOrderReq;
import com.velroria.tcsmk.base.charge.model.CancelOrderPresent;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.event.RefreshEvent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.Keyborad;
import com.velroria.tcsmk.widget.NavigationBar;

import org.greenrobot.eventbus.EventBus;

public class CancelOrderActivity extends XActivity<CancelOrderPresent> implements Keyborad.GetMessage {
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
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.budeng)
    TextView budeng;
    @BindView(R.id.comfir)
    Button comfir;
    /**
     * The order being shown; set in initData and read again in GetPass, so it must stay set
     * between the two.
     */
    BudengListResp.DataBean.ListBean bean;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitleText("订单详情");
        // The starting intent must carry a Serializable ListBean under the key "bean"; every line
        // below reads from it.
        bean = (BudengListResp.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        orderId.setText(bean.getOrder_id());
        // changeMoney formats the raw amount, and the yuan suffix is appended here.
        orderAmt.setText(UsualUtils.changeMoney(bean.getTr_amt()) + "元");
        chargeAccount.setText(bean.getCard_no());
        orderDate.setText(bean.getOrder_time());
        payWay.setText(bean.getPay_name());
        budeng.setText(bean.getOrder_state_name());

    }

    @Override
    public CancelOrderPresent newP() {
        return new CancelOrderPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancelorder;
    }

    @OnClick(R.id.comfir)
    public void onViewClicked() {
        // A new Keyborad is made on every click; passing this registers the activity as the
        // GetMessage receiver of the entered password.
        Keyborad keyborad = new Keyborad(this);
        keyborad.skyBoard(this);

    }

    @Override
    public void keyDissMiss() {

    }


    @Override
    public void GetPass(String num) {
        // The login name comes from the user saved in shared preferences, not from the order.
        Userbean userbean = SharePerfUtils.getUserBean(this);
        CancelOrderReq req = new CancelOrderReq();
        req.setOrder_id(this.bean.getOrder_id());
        req.setLogin_name(userbean.getLogin_name());
        // num is the text returned by the keyboard and is sent unchanged as the payment password.
        req.setPay_pwd(num);
        getP().cancelOrder(req);
    }

    public void cancelResult(int result, String resultstr) {
        // Posting before finish lets any EventBus subscriber refresh its order list, whatever the
        // outcome.
        RefreshEvent refreshEvent = new RefreshEvent(0);
        EventBus.getDefault().post(refreshEvent);
        Intent intent = new Intent(this, CancelOrderResultActivity.class);
        intent.putExtra("result", result);
        // The keys "result" and "reson" must match the ones CancelOrderResultActivity reads.
        intent.putExtra("reson", resultstr);
        startActivity(intent);
        // Finishing removes this screen, so going back from the result page does not return to the
        // cancelled order.
        finish();
    }
}
