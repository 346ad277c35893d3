/*
 * Submits registration for SetPayPwdActivity. It shows a loading dialog first, hides it on either
 * outcome, then passes the RegisterResp to registerScuess or shows the error message as a toast.
 */
package com.velroria.tcsmk.base.user.model;

import com.velroria.tcsmk.base.user.bean.RegisterReq;
import com.velroria.tcsmk.base.user.bean.RegisterResp;
import com.velroria.tcsmk.base.user.ui.SetPayPwdActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class SetPwdPresent extends XPresent<SetPayPwdActivity> {


    //提交注册
    public void register(RegisterReq req) {
        // Both outcomes hide this dialog again before doing anything else, so success and failure
        // each leave the screen usable.
        getV().showLoadDialog("正在注册中...");
        Api.format(Api.getCommonApi().register(req).
                compose(getV().bindToLifecycle())) //设置view的声明周期，强制匹配view的生命周期
                .subscribe(new ApiSubcriber<RegisterResp>() {
                    @Override
                    public void onNext(RegisterResp resp) {
                        getV().hideProgressDialog();
                        // The dialog is already gone when the result is handed over.
                        getV().registerScuess(resp);

                    }

                    @Override
                    protected void onFail(NetError error) {
                     getV().hideProgressDialog();
                        getV().showToast(error.getMessage());
                    }

                });
    }
}
