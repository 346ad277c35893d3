/*
 * Presenter for BuDengChargeActivity that makes three calls to the common API: payment ways, order
 * creation and a query for unpaid orders. Each call is wrapped by Api.format and bound to the
 * activity's lifecycle through bindToLifecycle. On success it reports through a view callback, and
 * on failure it shows the error message as a toast. Only chargeOrder shows and hides a loading
 * dialog.
 */
package com.velroria.tcsmk.base.charge.model;

import com.velroria.tcsmk.base.charge.bean.ChargeOrderReq;
import com.velroria.tcsmk.base.charge.bean.ChargeOrderResp;
import com.velroria.tcsmk.base.charge.bean.NoPayOrderReq;
import com.velroria.tcsmk.base.charge.bean.NoPayOrderResp;
import com.velroria.tcsmk.base.charge.bean.PayWayReq;
import com.velroria.tcsmk.base.charge.bean.PayWayResp;
import com.velroria.tcsmk.base.charge.ui.BuDengChargeActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class BuDengChargePresent extends XPresent<BuDengChargeActivity> {
    /**
     * Passes the PayWayResp straight to getPayWayScuess without checking any result code.
     */
    public void getPayWay(PayWayReq req) {
        Api.format(Api.getCommonApi().getPayWay(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<PayWayResp>() {
                    @Override
                    public void onNext(PayWayResp resp) {
                        getV().getPayWayScuess(resp);
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showToast(e.getMessage());
                    }
                });
    }

    public void chargeOrder(ChargeOrderReq req) {
        // The dialog is shown before the request starts, and both onNext and onFail hide it, so it
        // is dismissed however the call ends.
        getV().showLoadDialog("正在生成订单...");
        Api.format(Api.getCommonApi().chargeOrder(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<ChargeOrderResp>() {
                    @Override
                    public void onNext(ChargeOrderResp resp) {
                        getV().hideProgressDialog();
                        // A result of 130004 is treated as a failure: only the server's error
                        // message is shown and OrderScuess is not called. Any other code counts as
                        // success.
                        if (resp.result.equals("130004")){
                            getV().showToast(resp.getErrorMsg());
                        }else {
                            getV().OrderScuess(resp);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideProgressDialog();
                        getV().showToast(e.getMessage());
                    }
                });
    }

    /**
     * Unlike chargeOrder, this shows no loading dialog and passes the response on without checking
     * its result code.
     */
    public void queryorder(NoPayOrderReq req) {
        Api.format(Api.getCommonApi().queryNoPayOrder(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<NoPayOrderResp>() {
                    @Override
                    public void onNext(NoPayOrderResp resp) {
                        getV().queryOrderScuess(resp);
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showToast(e.getMessage());
                    }
                });
    }
}
