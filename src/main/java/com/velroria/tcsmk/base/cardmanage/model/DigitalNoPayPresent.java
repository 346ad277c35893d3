/*
 * Loads the no-pay list for the stored user behind a loading dialog. getDy07 sets login_name only
 * when a user is stored, shows the dialog, and hides it in both callbacks so every outcome clears
 * it. The call is not composed with bindToLifecycle(), unlike the dialog-driven calls in the other
 * presenters.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import android.text.TextUtils;

import com.velroria.tcsmk.base.cardmanage.bean.DY07Resp;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalNoPayActivity;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;

public class DigitalNoPayPresent extends XPresent<DigitalNoPayActivity> {

    public void getDy07() {

        getV().showLoadDialog("");

        Userbean userBean = SharePerfUtils.getUserBean(getV());
        HomeAdReq req = new HomeAdReq();
        if (userBean != null) {

            req.setLogin_name(userBean.getLogin_name());
        }

        Api.format(Api.getCommonApi().getDy07(req))
                .subscribe(new ApiSubcriber<DY07Resp>() {
                    @Override
                    public void onNext(DY07Resp resp) {
                        getV().hideProgressDialog();
                        // No result code is checked here: every reply goes to getDy07Suc, which
                        // must handle rejected results itself.
                        getV().getDy07Suc(resp);
                    }


                    @Override
                    protected void onFail(NetError error) {
                        getV().hideProgressDialog();
                        // The dialog is already closed at this point. A null or empty failure
                        // message then shows nothing.
                        if (!TextUtils.isEmpty(error.getMessage())) {
                            Android11ToastUtils.show(error.getMessage());
                        }
                    }
                });
    }

}
