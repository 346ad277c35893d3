/*
 * Fetches school card information for SchoolCardActivity by sending an AuthReq through the common
 * API, bound to the activity's lifecycle. It passes the CardInfoResp or NetError to the view's
 * success or failure handler.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.cardmanage.bean.CardInfoResp;
import com.velroria.tcsmk.base.cardmanage.ui.SchoolCardActivity;
import com.velroria.tcsmk.base.user.model.AuthReq;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class SchoolCardPresent extends XPresent<SchoolCardActivity> {

    public void getCardInfo(AuthReq req){
        Api.format(Api.getCommonApi().getCardInfo(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<CardInfoResp>() {
                    @Override
                    public void onNext(CardInfoResp resp) {
                        getV().hideProgressDialog();
                        getV().getCardInfoSuccess(resp);
                    }

                    @Override
                    protected void onFail(NetError e) {
                        // Here the failure handler runs before the progress dialog is hidden,
                        // which is the reverse of the success path.
                        getV().getCardInfoFail(e);
                        getV().hideProgressDialog();
                    }
                });
    }

}
