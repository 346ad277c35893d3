/*
 * Serves the school payment-code screen with two independent calls through the common API, each
 * bound to SchoolCodeCoastActivity's lifecycle. getCardInfo sends an AuthReq and returns a
 * CardInfoResp after hiding the progress dialog. getPaymentCode sends a PaymentCodeReq and returns
 * a PayMentCodeResp without touching the dialog. No order between the two calls is enforced here.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.cardmanage.bean.CardInfoResp;
import com.velroria.tcsmk.base.cardmanage.bean.PayMentCodeResp;
import com.velroria.tcsmk.base.cardmanage.bean.PaymentCodeReq;
import com.velroria.tcsmk.base.cardmanage.ui.SchoolCodeCoastActivity;
import com.velroria.tcsmk.base.user.model.AuthReq;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class SchoolCodeCoastPresent extends XPresent<SchoolCodeCoastActivity> {

    /**
     * This uses the same card-info endpoint as SchoolCardPresent, but a failure toasts
     * NetError.toString() instead of calling a view failure handler.
     */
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
                        getV().hideProgressDialog();
                        getV().showToast(e.toString());
                    }
                });
    }


    public void getPaymentCode(PaymentCodeReq req){
        Api.format(Api.getCommonApi().getPaymentCode(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<PayMentCodeResp>() {
                    @Override
                    public void onNext(PayMentCodeResp resp) {
                        // The payment-code reply is passed on without checking a result code.
                        // Neither branch hides a progress dialog, so the caller cannot rely on
                        // this presenter to dismiss one.
                        getV().applyPaymentCodeSuccess(resp);
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showToast(e.toString());
                    }
                });
    }
}
