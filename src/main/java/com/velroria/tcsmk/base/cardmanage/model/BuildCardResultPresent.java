/*
 * Queries user messages for BuildCardResultActivity and forwards a successful UserMessageResp to
 * its queryMessageScuess. The request passes through Api.format, with the activity's lifecycle
 * binding applied to the raw call.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.cardmanage.ui.BuildCardResultActivity;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class BuildCardResultPresent extends XPresent<BuildCardResultActivity> {
    /**
     * No request is built here: the caller's HomeAdReq is passed straight to queryMessage, so any
     * fields it needs must already be set.
     */
    public void queryMessage(HomeAdReq homeAdReq) {

        Api.format(Api.getCommonApi().queryMessage(homeAdReq)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<UserMessageResp>() {
                    @Override
                    public void onNext(UserMessageResp userMessageResp) {
                        getV().queryMessageScuess(userMessageResp);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
