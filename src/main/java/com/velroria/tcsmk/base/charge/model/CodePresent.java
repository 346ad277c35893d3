/*
 * Requests the bus ride code and the user's bound cards for BusCodeActivity. Each call is bound to
 * the activity's lifecycle and reports back through the activity's callbacks.
 */
package com.velroria.tcsmk.base.charge.model;

import com.velroria.tcsmk.base.charge.bean.CodeReq;
import com.velroria.tcsmk.base.charge.bean.CodeResp;
import com.velroria.tcsmk.base.charge.ui.BusCodeActivity;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;

public class CodePresent extends XPresent<BusCodeActivity> {
    /**
     * Unlike the card lookup below, a failure here is handed to the activity as the NetError
     * itself rather than shown as a toast. The screen then chooses how to react when no code
     * arrives.
     */
    public void getBusCode(CodeReq codeReq) {
        Api.format(Api.getCommonApi().getBusCode(codeReq).compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<CodeResp>() {
                    @Override
                    public void onNext(CodeResp codeResp) {
                        getV().codeSuess(codeResp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().codeFailure(error);
                    }
                });
    }

    /**
     * Works the same way as the bound-card lookup on the charge screen; only failures become a
     * toast.
     */
    public void queryCard(Userbean userbean) {
        Api.format(Api.getCommonApi().queryblindCard(userbean).compose(getV().bindToLifecycle()))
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
