/*
 * Reports a card loss using a caller-built ReportLossCardReq and passes the outcome to the view.
 * The call is composed with bindToLifecycle(). Replies go to reportLossCardSuccess and failures go
 * to reportLossCardFail, each after the progress dialog is hidden.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.bean.ReportLossCardReq;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardReportActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class EnityCardReportPResent extends XPresent<EntityCardReportActivity> {

    public void reportLossCard(ReportLossCardReq req) {
        Api.format(Api.getCommonApi().reportLossCard(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        getV().hideProgressDialog();
                        // No result code is checked here, so reportLossCardSuccess also receives
                        // server rejections and must inspect resp itself.
                        getV().reportLossCardSuccess(resp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideProgressDialog();
                        getV().reportLossCardFail(error);
                    }
                });
    }

}
