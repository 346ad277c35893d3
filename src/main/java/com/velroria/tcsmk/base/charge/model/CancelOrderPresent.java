/*
 * Presenter that sends a cancel-order request through Api.format, bound to CancelOrderActivity's
 * lifecycle. It reports the outcome through cancelResult, with 0 for success and 1 for failure
 * plus a message.
 */
package com.velroria.tcsmk.base.charge.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.charge.bean.CancelOrderReq;
import com.velroria.tcsmk.base.charge.ui.CancelOrderActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class CancelOrderPresent extends XPresent<CancelOrderActivity> {
    public void cancelOrder(CancelOrderReq req) {
        Api.format(Api.getCommonApi().cancelOrder(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        getV().hideProgressDialog();
                        // Code 130004 maps to failure with the server's message, so result 130004
                        // gives cancelResult(1, errorMsg). Any other result maps to success with
                        // an empty message, cancelResult(0, "").
                        if (resp.result.equals("130004")){
                            getV().cancelResult(1,resp.getErrorMsg());
                        }else {
                            getV().cancelResult(0,"");
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        // Network failures use the same failure code 1 and pass on the NetError
                        // message.
                        getV().cancelResult(1,e.getMessage());
                    }
                });
    }
}
