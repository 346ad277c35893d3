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
     * This request is not bound to the view lifecycle, so an answer may arrive after the activity
     * has closed; it then reaches no view.
     */
    public void GetAuthCode(String mobile, String type) {
        SmsReq req = new SmsReq();
        req.setSms_type(type);
        req.setMobile(mobile);
        Api.format(Api.getCommonApi().authCode(req))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (getV() != null) getV().getCodeScuess(resp);

                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Errors go to failure() rather than a toast, so the activity decides how
                        // to show them.
                        if (getV() != null) getV().failure(error.getMessage());
                    }

                });
    }

    /**
     * Also not bound to the lifecycle (an answer after close reaches no view); success passes the
     * raw response to the view.
     */
    public void changePhone(ChangePhoneReq req) {
        Api.format(Api.getCommonApi().changePhone(req))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (getV() != null) getV().changePhoneScuess(resp);

                    }

                    @Override
                    protected void onFail(NetError error) {
                        if (getV() != null) getV().failure(error.getMessage());
                    }

                });
    }
}
