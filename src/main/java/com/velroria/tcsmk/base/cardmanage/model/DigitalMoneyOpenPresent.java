/*
 * Sends two requests for the digital money opening screen and passes each reply to the object from
 * getV(). Both methods run in the same order: show a loading dialog, send the call composed with
 * bindToLifecycle(), then hide the dialog first in every callback. Because of that order the
 * dialog closes on success, on a server rejection and on a failure alike.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.bean.DAY01Resp;
import com.velroria.tcsmk.base.cardmanage.bean.DY01Req;
import com.velroria.tcsmk.base.cardmanage.bean.DY02Req;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalMoneyOpenActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class DigitalMoneyOpenPresent extends XPresent<DigitalMoneyOpenActivity> {

    /**
     * Only a reply whose result equals "0" counts as success and reaches getDy01Suc. Any other
     * result shows resp.msg as a toast instead.
     */
    public void getDY01(DY01Req req) {

        getV().showLoadDialog("");

        Api.format(Api.getCommonApi().getDy01(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<DAY01Resp>() {
                    @Override
                    public void onNext(DAY01Resp resp) {

                        getV().hideProgressDialog();
                        if (resp.result.equals("0")) {
                            getV().getDy01Suc(resp);
                        } else {
                            getV().showToast(resp.msg);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideProgressDialog();
                        getV().showToast(error.getMessage());
                    }
                });

    }

    /**
     * Unlike getDY01, this method checks no result code. Every reply, accepted or rejected, goes
     * to getDy02Suc, which must judge the result itself.
     */
    public void getDY02(DY02Req req) {

        getV().showLoadDialog("");

        Api.format(Api.getCommonApi().getDy02(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {

                        getV().hideProgressDialog();
                        getV().getDy02Suc(resp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideProgressDialog();
                        getV().showToast(error.getMessage());
                    }
                });

    }
}
