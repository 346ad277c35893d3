/*
 * Submits a report-loss request for the physical card on behalf of ReportLossACardResultActivity.
 * The call goes through the common API and is tied to the activity's lifecycle. Both outcomes hide
 * the progress dialog, then hand the raw BaseResp or NetError to the view.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.bean.ReportLossAcardReq;
import com.velroria.tcsmk.base.cardmanage.ui.ReportLossACardResultActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

/**
 * 实体一卡通挂失
 */

public class ReportLossAcardPresent extends XPresent<ReportLossACardResultActivity> {

    public void reportLossCard(ReportLossAcardReq req){
        Api.format(Api.getCommonApi().reportLossACard(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        // No result code is checked here, so the view's success handler decides
                        // what the BaseResp means.
                        getV().hideProgressDialog();
                        getV().reportLossCardSuccess(resp);
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideProgressDialog();
                        getV().reportLossCardFail(e);
                    }
                });
    }

}
