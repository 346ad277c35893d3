/*
 * Loads the card list from queryblindCard for CardListActivity. The CardMessResp goes to
 * queryScuess, and any failure is shown as a toast of the error message.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.cardmanage.ui.CardListActivity;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;

public class CardListPresent extends XPresent<CardListActivity> {

    public void queryCard(Userbean userbean) {
        // The lifecycle transformer is applied to the raw API observable, and the result then
        // passes through Api.format before subscribing.
        Api.format(Api.getCommonApi().queryblindCard(userbean)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<CardMessResp>() {
                    @Override
                    public void onNext(CardMessResp cardMessResp) {
                        getV().queryScuess(cardMessResp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());

                    }
                });
    }
}
