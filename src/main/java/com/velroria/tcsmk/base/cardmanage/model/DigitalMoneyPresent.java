/*
 * Loads two sets of data for the digital money screen using the stored user's login name, with no
 * loading dialog. Both methods build a HomeAdReq, set login_name only when SharePerfUtils returns
 * a user, and send the request through Api.format. Neither call is composed with
 * bindToLifecycle(), unlike the dialog-driven calls in the other presenters. Failures are shown
 * through Android11ToastUtils rather than the view's own toast.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import android.text.TextUtils;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalMoneyActivity;
import com.velroria.tcsmk.base.home.bean.DY04Resp;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;

public class DigitalMoneyPresent extends XPresent<DigitalMoneyActivity> {

    public void getDy04() {

        Userbean userBean = SharePerfUtils.getUserBean(getV());
        HomeAdReq req = new HomeAdReq();
        // When no user is stored, the request is still sent with login_name left unset.
        if (userBean != null) {

            req.setLogin_name(userBean.getLogin_name());
        }
        Api.format(Api.getCommonApi().getDy04(req))
                .subscribe(new ApiSubcriber<DY04Resp>() {
                    @Override
                    public void onNext(DY04Resp resp) {
                        // Result "0" passes the reply to getDy04Suc. Any other result only shows
                        // resp.msg, and the view gets no callback.
                        if (resp.result.equals("0")) {
                            getV().getDy04Suc(resp);
                        } else {
                            Android11ToastUtils.show(resp.msg);
                        }
                    }


                    @Override
                    protected void onFail(NetError error) {
                        // A failure whose message is null or empty shows nothing at all.
                        if (!TextUtils.isEmpty(error.getMessage())) {
                            Android11ToastUtils.show(error.getMessage());
                        }
                    }
                });
    }

    public void getDy03() {
        Userbean userBean = SharePerfUtils.getUserBean(getV());
        HomeAdReq req = new HomeAdReq();
        if (userBean != null) {
            req.setLogin_name(userBean.getLogin_name());
        }
        Api.format(Api.getCommonApi().getDy03(req))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        // No result code is checked here: every reply, success or not, goes to
                        // getDy03Suc.
                        getV().getDy03Suc(resp);
                    }


                    @Override
                    protected void onFail(NetError error) {
                        if (!TextUtils.isEmpty(error.getMessage())) {
                            Android11ToastUtils.show(error.getMessage());
                        }
                    }
                });
    }

}
