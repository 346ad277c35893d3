/*
 * Checks a VerifyMessageReq for ReportLossCardActivity through the common API, bound to the
 * activity's lifecycle. The server's result field decides between calling verifyScuess and
 * toasting its msg. Network errors toast the NetError message.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.ui.ReportLossCardActivity;
import com.velroria.tcsmk.base.user.model.VerifyMessageReq;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class ReportLossCardPresent extends XPresent<ReportLossCardActivity> {


    /**
     * Only a result of "0" counts as verified; any other code shows the server message.
     */
    public void verifyMessage(VerifyMessageReq req){
        Api.format(Api.getCommonApi().verifyMessage(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        // This reads the public result field, not getResultCode() as the other
                        // presenters in this package do.
                        if (resp.result.equals("0")) {
                            getV().verifyScuess();
                        } else {
                            getV().showToast(resp.msg);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        // Neither branch hides a progress dialog, unlike the report-loss
                        // presenters.
                        getV().showToast(e.getMessage());
                    }
                });
    }


}
