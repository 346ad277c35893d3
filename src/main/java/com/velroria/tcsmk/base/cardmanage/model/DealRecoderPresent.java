/*
 * Supplies CardDealRecoderActivity with the card list from queryblindCard and the records returned
 * by queryDealRecoder. The two queries are independent: cards go to queryCardScuess and records go
 * to queryScuess. A failure of either is shown as a toast of the error message.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.cardmanage.bean.CardDealRecoderReq;
import com.velroria.tcsmk.base.cardmanage.bean.CardDealRecoderResp;
import com.velroria.tcsmk.base.cardmanage.ui.CardDealRecoderActivity;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;

public class DealRecoderPresent extends XPresent<CardDealRecoderActivity> {
    /**
     * Here the lifecycle transformer is composed after Api.format, whereas queryCard applies it to
     * the raw API call before formatting.
     */
    public void queryCardOrder(CardDealRecoderReq cardMessageReq) {
        Api.format(Api.getCommonApi().queryDealRecoder(cardMessageReq))
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<CardDealRecoderResp>() {
                    @Override
                    public void onNext(CardDealRecoderResp cardDealRecoderResp) {
                        getV().queryScuess(cardDealRecoderResp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());

                    }
                });
    }

    /**
     * The Userbean is passed unchanged to queryblindCard, and no request object is built here.
     */
    public void queryCard(Userbean userbean) {
        Api.format(Api.getCommonApi().queryblindCard(userbean)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<CardMessResp>() {
                    @Override
                    public void onNext(CardMessResp cardMessResp) {
                        getV().queryCardScuess(cardMessResp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());

                    }
                });
    }
}
