/*
 * Sends password-change and SMS-code requests and reports through the ChangePwdInter given to the
 * constructor, not through getV(). Neither request is bound to a lifecycle, so callbacks can
 * arrive after the screen has closed and still reach the stored view.
 */
package com.velroria.tcsmk.base.user.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.user.bean.ChangePwdReq;
import com.velroria.tcsmk.base.user.bean.SmsReq;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

/**
 * Description:修改密码
 */
public class ChangePwdPresent extends XPresent {

    /**
     * Set once, by the constructor; it must be non-null, because every callback calls it without a
     * check.
     */
    ChangePwdInter view;

    public ChangePwdPresent(ChangePwdInter view) {
        this.view = view;
    }

    public void changePwd(ChangePwdReq req) {
        Api.format(Api.getCommonApi().changePwd(req))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        view.changeSCuess(resp);

                    }

                    @Override
                    protected void onFail(NetError error) {
                        view.changeFailure(error.getMessage());
                    }

                });
    }

    //获取验证码
    public void GetAuthCode(String mobile, String type) {
        SmsReq req = new SmsReq();
        req.setSms_type(type);
        req.setMobile(mobile);
        Api.format(Api.getCommonApi().authCode(req))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        view.getSmsCodeScuess(resp);

                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Failures of both requests go to changeFailure, so the callback alone
                        // does not tell the view which request failed.
                        view.changeFailure(error.getMessage());
                    }

                });
    }
}
