/*
 * Queries one agreement by its number for the no-pay detail screen, sending the stored user's
 * login name and session id with it. A loading dialog is shown first and hidden in both callbacks.
 * Result "0" calls getDy06Suc with no data; any other result, or a failure, shows a toast.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.bean.DY06Req;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalNoPayDetailActivity;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.SharePerfUtils;

public class DigitalNoPayDetailPresent extends XPresent<DigitalNoPayDetailActivity> {

    public void getDy06(String agreement_no) {

        getV().showLoadDialog("");
        // A stored user is required here. Its login name and session id are copied into the
        // request directly, with no null check.
        Userbean userBean = SharePerfUtils.getUserBean(getV());
        DY06Req req = new DY06Req();

        req.setLogin_name(userBean.getLogin_name());
        req.setSes_id(userBean.getSes_id());
        req.setAgreement_no(agreement_no);

        Api.format(Api.getCommonApi().getDy06(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        getV().hideProgressDialog();
                        if (resp.result.equals("0")) {
                            getV().getDy06Suc();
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
}
