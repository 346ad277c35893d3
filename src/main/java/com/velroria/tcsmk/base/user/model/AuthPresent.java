/*
 * Presenter for AuthMessageActivity. verifyMessage posts a VerifyMessageReq, calls verifyScuess
 * with no data on success and shows the error message as a toast on failure.
 */
package com.velroria.tcsmk.base.user.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.user.ui.AuthMessageActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

/**
 * Description:认证
 */
public class AuthPresent extends XPresent<AuthMessageActivity> {


    public void auth(AuthReq req) {

    }

    public void verifyMessage(VerifyMessageReq req) {
        // As in the other presenters, getV() is used to build the call, so this must run while the
        // view is attached; the BaseResp is not passed on.
        Api.format(Api.getCommonApi().verifyMessage(req).
                compose(getV().bindToLifecycle())) //设置view的声明周期，强制匹配view的生命周期
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        getV().verifyScuess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());
                    }

                });
    }
}
