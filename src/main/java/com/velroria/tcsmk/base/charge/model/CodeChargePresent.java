/*
 * Runs the network calls for the code-charge screen. Each public method sends one request through
 * the common API, ties it to the screen's lifecycle, and hands the parsed response back to
 * CodeChargeActivity through a matching callback; failures show the error text as a toast. The
 * methods share no state and need no call order, so the screen decides when to fetch pay ways,
 * bound cards or unpaid orders, and when to create an order.
 */
package com.velroria.tcsmk.base.charge.model;

import com.velroria.tcsmk.base.charge.bean.ChargeOrderReq;
import com.velroria.tcsmk.base.charge.bean.ChargeOrderResp;
import com.velroria.tcsmk.base.charge.bean.NoPayOrderReq;
import com.velroria.tcsmk.base.charge.bean.NoPayOrderResp;
import com.velroria.tcsmk.base.charge.bean.PayWayReq;
import com.velroria.tcsmk.base.charge.bean.PayWayResp;
import com.velroria.tcsmk.base.charge.ui.CodeChargeActivity;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;

public class CodeChargePresent extends XPresent<CodeChargeActivity> {
    /**
     * Fetches the available payment ways. On success the response goes to the screen unchanged; on
     * failure only a toast is shown.
     */
    public void getPayWay(PayWayReq req) {
        Api.format(Api.getCommonApi().getPayWay(req).compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<PayWayResp>() {
                    @Override
                    public void onNext(PayWayResp payWayResp) {
                        getV().getPayWayScuess(payWayResp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());

                    }
                });
    }

    public void chargeOrder(ChargeOrderReq req) {
        // The dialog is raised before the request so the user sees progress while the order is
        // created. Both callbacks below hide it again, so it does not stay up after either
        // outcome.
        getV().showLoadDialog("正在生成订单...");
        Api.format(Api.getCommonApi().chargeOrder(req).compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<ChargeOrderResp>() {
                    @Override
                    public void onNext(ChargeOrderResp chargeOrderResp) {
                        getV().hideProgressDialog();
                        // A result code equal to this value is treated as a refusal: its error
                        // message is toasted and the order callback is skipped. Any other code is
                        // handed on as a created order.
                        if (chargeOrderResp.result.equals("130004")) {
                            getV().showToast(chargeOrderResp.getErrorMsg());
                        } else {
                            getV().OrderScuess(chargeOrderResp);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideProgressDialog();
                        getV().showToast(error.getMessage());

                    }
                });
    }

    /**
     * Looks up the user's bound cards with the given user bean and passes the card response to the
     * screen.
     */
    public void queryCard(Userbean userbean) {
        Api.format(Api.getCommonApi().queryblindCard(userbean).compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<CardMessResp>() {
                    @Override
                    public void onNext(CardMessResp cardMessResp) {
                        getV().queryCardScuess(cardMessResp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());
                    }
                });
    }

    /**
     * Queries unpaid orders and gives the response to the screen without inspecting it.
     */
    public void queryorder(NoPayOrderReq req) {
        Api.format(Api.getCommonApi().queryNoPayOrder(req).compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<NoPayOrderResp>() {
                    @Override
                    public void onNext(NoPayOrderResp noPayOrderResp) {
                        getV().queryOrderScuess(noPayOrderResp);

                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());
                    }
                });
    }
}
