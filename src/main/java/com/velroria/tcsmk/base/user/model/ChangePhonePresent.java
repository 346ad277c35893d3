package com.velroria.tcsmk.base.user.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.user.bean.ChangePhoneReq;
import com.velroria.tcsmk.base.user.bean.SmsReq;
import com.velroria.tcsmk.base.user.ui.ChangePhoneActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

/**
 * Description:更换手机号
 */
public class ChangePhonePresent extends XPresent<ChangePhoneActivity> {

    /**
     * Unlike the other presenters, this request is not bound to the view lifecycle, so callbacks
     * can arrive after the activity has closed.
     */
    public void GetAuthCode(String mobile, String type) {
        SmsReq req = new SmsReq();
        req.setSms_type(type);
        req.setMobile(mobile);
        Api.format(Api.getCommonApi().authCode(req))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        getV().getCodeScuess(resp);

                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Errors go to failure() rather than a toast, so the activity decides how
                        // to show them.
                        getV().failure(error.getMessage());
                    }

                });
    }

    /**
     * Also not bound to the lifecycle; success passes the raw response to the view.
     */
    public void changePhone(ChangePhoneReq req) {
        Api.format(Api.getCommonApi().changePhone(req))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        getV().changePhoneScuess(resp);

                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().failure(error.getMessage());
                    }

                });
    }
}
