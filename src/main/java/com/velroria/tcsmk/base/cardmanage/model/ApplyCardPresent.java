/*
 * Sends an applyBusCard request for ApplyCardActivity and reports the outcome back to it. On
 * success the activity gets the full ApplyCardResp, and on failure it gets only the error message
 * text.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardReq;
import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardResp;
import com.velroria.tcsmk.base.cardmanage.ui.ApplyCardActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class ApplyCardPresent extends XPresent<ApplyCardActivity> {

    public void applyCard(ApplyCardReq applyCardReq) {

        // The activity's bindToLifecycle transformer is composed onto the raw API call before
        // Api.format wraps it, so the subscription follows that activity's lifecycle.
        Api.format(Api.getCommonApi().applyBusCard(applyCardReq)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<ApplyCardResp>() {
                    @Override
                    public void onNext(ApplyCardResp applyCardResp) {
                        getV().applyCardScuess(applyCardResp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().applyCardFailure(error.getMessage());

                    }
                });
    }
}
