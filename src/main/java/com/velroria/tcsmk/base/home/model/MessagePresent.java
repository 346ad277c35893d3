/*
 * Sends the caller's request through the common API and hands the response to the view's
 * queryScuess. On failure it shows the error message as a toast.
 */
package com.velroria.tcsmk.base.home.model;

import com.velroria.tcsmk.base.home.bean.MessageReq;
import com.velroria.tcsmk.base.home.bean.MessageResp;
import com.velroria.tcsmk.base.home.ui.MessageActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class MessagePresent extends XPresent<MessageActivity> {
    /**
     * The request is sent as the caller built it; the presenter sets no fields and keeps no state
     * between calls.
     */
    public void query(MessageReq req){
        Api.format(Api.getCommonApi().queryUserMessage(req).compose(getV().bindToLifecycle())).subscribe(new ApiSubcriber<MessageResp>() {
            @Override
            public void onNext(MessageResp resp) {
                getV().queryScuess(resp);
            }

            @Override
            protected void onFail(NetError error) {
                getV().showToast(error.getMessage());
            }
        });
    }
}
