/*
 * Requests a recharge page URL for SchoolCardRechargeActivity by sending an AuthReq to the common
 * API's getH5Url. The reply is read as a CardInfoResp and handed to getUrlSuccess after the
 * progress dialog is hidden.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.cardmanage.bean.CardInfoResp;
import com.velroria.tcsmk.base.cardmanage.ui.SchoolCardRechargeActivity;
import com.velroria.tcsmk.base.user.model.AuthReq;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class SchoolCardRechargePresent extends XPresent<SchoolCardRechargeActivity> {

    public void getH5Url(AuthReq req){
        // Delivery is bound to the activity's lifecycle, so a reply arriving after it ends is not
        // passed to the view.
        Api.format(Api.getCommonApi().getH5Url(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<CardInfoResp>() {
                    @Override
                    public void onNext(CardInfoResp resp) {
                        getV().hideProgressDialog();
                        getV().getUrlSuccess(resp);
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideProgressDialog();
                        // The toast text is NetError.toString(), not getMessage() as in the card
                        // presenters.
                        getV().showToast(e.toString());
                    }
                });
    }

}
