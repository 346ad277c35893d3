/*
 * Serves CardMessageActivity with two overloads of queryCard, which Java selects by argument type.
 * A CardMessageReq runs queryCardMessage, and a Userbean runs queryblindCard. Each overload
 * reports success to its own callback and handles failure differently, so the two results never
 * share a callback.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.cardmanage.bean.CardMessageReq;
import com.velroria.tcsmk.base.cardmanage.bean.CardMessageResp;
import com.velroria.tcsmk.base.cardmanage.ui.CardMessageActivity;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;

public class CardMessagePresent extends XPresent<CardMessageActivity> {
    public void queryCard(CardMessageReq cardMessageReq) {
        Api.format(Api.getCommonApi().queryCardMessage(cardMessageReq))
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubcriber<CardMessageResp>() {
                    @Override
                    public void onNext(CardMessageResp cardMessageResp) {
                        getV().queryScuess(cardMessageResp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Here the whole NetError goes to queryFail, leaving the reaction to the
                        // activity, while the Userbean overload only toasts the message.
                        getV().queryFail(error);

                    }
                });
    }


    public void queryCard(Userbean userbean) {
        Api.format(Api.getCommonApi().queryblindCard(userbean)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<CardMessResp>() {
                    @Override
                    public void onNext(CardMessResp cardMessResp) {
                        // Success goes to queryCardScuess, not to queryScuess, which belongs to
                        // the CardMessageReq overload.
                        getV().queryCardScuess(cardMessResp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());

                    }
                });
    }
}
