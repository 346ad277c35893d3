/*
 * Serves CancelCardActivity with two calls. queryCard fetches the card list from queryblindCard
 * for a Userbean, and cancelCard submits a CancelCardReq. In both, the lifecycle binding is
 * composed onto the stream returned by Api.format, not onto the raw API call.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.bean.CancelCardReq;
import com.velroria.tcsmk.base.cardmanage.ui.CancelCardActivity;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;

public class CancelCardPresent extends XPresent<CancelCardActivity> {
    public void queryCard(Userbean userbean) {
        Api.format(Api.getCommonApi().queryblindCard(userbean))
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<CardMessResp>() {
                    @Override
                    public void onNext(CardMessResp cardMessResp) {
                        getV().queryScuess(cardMessResp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed card query reaches the user only as a toast of the error
                        // message; queryScuess is not called.
                        getV().showToast(error.getMessage());

                    }
                });
    }

    public void cancelCard(CancelCardReq cancelCardReq) {
        // The loading dialog opened here is closed in both callbacks below, before the outcome is
        // reported.
        getV().showLoadDialog("正在注销...");
        Api.format(Api.getCommonApi().canelCard(cancelCardReq))
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        getV().hideProgressDialog();
                        // The BaseResp body is discarded, so the activity learns only that the
                        // call succeeded.
                        getV().cancelScuess();

                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideProgressDialog();
                        getV().cancelfailure(error);
                    }
                });
    }
}
