/*
 * Requests an SMS verification code for SmsActivity. It builds an SmsReq from the mobile number
 * and type, calls smsScuess with no data on success and shows the error message as a toast
 * otherwise.
 */
package com.velroria.tcsmk.base.user.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.user.bean.SmsReq;
import com.velroria.tcsmk.base.user.ui.SmsActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class SmsPresent extends XPresent<SmsActivity> {


    //获取验证码
    public void GetAuthCode(String mobile, String type) {
        // A fresh request is built on every call, so repeated calls send separate requests;
        // nothing here throttles them.
        SmsReq req = new SmsReq();
        req.setSms_type(type);
        req.setMobile(mobile);
        Api.format(Api.getCommonApi().authCode(req).
                compose(getV().bindToLifecycle())) //设置view的声明周期，强制匹配view的生命周期
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        // The response body is ignored.
                        getV().smsScuess();

                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());
                    }

                });
    }
}
