/*
 * Drives the digital money verification screen. getDY01 and getDy05 run behind a loading dialog
 * and report through the view, while getDy04 loads data silently for the stored user. The dialog
 * methods show the dialog before the request and hide it in both onNext and onFail, so every
 * outcome clears it. getDy04 opens no dialog and so hides none. getDY01 and getDy04 repeat the
 * code of the same-named methods in DigitalMoneyOpenPresent and DigitalMoneyPresent line for line.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import android.text.TextUtils;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.bean.DAY01Resp;
import com.velroria.tcsmk.base.cardmanage.bean.DY01Req;
import com.velroria.tcsmk.base.cardmanage.bean.DY05Req;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalMoneyYzActivity;
import com.velroria.tcsmk.base.home.bean.DY04Resp;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;

public class DigitalMoneyYzPresent extends XPresent<DigitalMoneyYzActivity> {

    /**
     * Only result "0" counts as success and reaches getDy01Suc. Other results show resp.msg as a
     * toast.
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
     * Result "0" toasts the server message before getDy05Suc runs, so the user sees it even on
     * success. Any other result shows only the message, and getDy05Suc is not called.
     */
    public void getDy05(DY05Req req) {

        getV().showLoadDialog("");

        Api.format(Api.getCommonApi().getDy05(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {

                        getV().hideProgressDialog();
                        if (resp.result.equals("0")) {
                            getV().showToast(resp.msg);
                            getV().getDy05Suc();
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
     * Sends login_name only when a user is stored. The call has no dialog and is not composed with
     * bindToLifecycle(). Failures with an empty message show nothing.
     */
    public void getDy04() {

        Userbean userBean = SharePerfUtils.getUserBean(getV());
        HomeAdReq req = new HomeAdReq();
        if (userBean != null) {

            req.setLogin_name(userBean.getLogin_name());
        }
        Api.format(Api.getCommonApi().getDy04(req))
                .subscribe(new ApiSubcriber<DY04Resp>() {
                    @Override
                    public void onNext(DY04Resp resp) {
                        if (resp.result.equals("0")) {
                            getV().getDy04Suc(resp);
                        } else {
                            Android11ToastUtils.show(resp.msg);
                        }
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
