/*
 * Presenter for CardListActivity that sends the user's Userbean to queryCard through Api.format,
 * bound to the activity's lifecycle. It passes the ChargeCardResp to queryScuess, or shows the
 * error message as a toast.
 */
package com.velroria.tcsmk.base.charge.model;

import com.velroria.tcsmk.base.charge.bean.ChargeCardResp;
import com.velroria.tcsmk.base.charge.ui.CardListActivity;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class CardListPresent extends XPresent<CardListActivity> {
    /**
     * The Userbean itself is the request body, and no result code is checked before queryScuess is
     * called.
     */
    public void queryCard(Userbean userbean) {
        Api.format(Api.getCommonApi().queryCard(userbean)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<ChargeCardResp>() {
                    @Override
                    public void onNext(ChargeCardResp resp) {
                        getV().queryScuess(resp);
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showToast(e.getMessage());
                    }
                });
    }
}
