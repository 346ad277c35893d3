/*
 * Presenter for ChargeResultActivity that requests AC09 data for the stored user, bound to the
 * activity's lifecycle. It hands the AC09Resp to the activity's getAC19Success callback.
 */
package com.velroria.tcsmk.base.charge.model;

import com.velroria.tcsmk.base.cardmanage.bean.AC09Resp;
import com.velroria.tcsmk.base.charge.ui.ChargeResultActivity;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;

public class ChargeResultPresent extends XPresent<ChargeResultActivity> {
    public void getAC09() {
        HomeAdReq req = new HomeAdReq();
        // The request carries only the login name, taken from the user bean that SharePerfUtils
        // returns for this activity.
        req.setLogin_name(SharePerfUtils.getUserBean(getV()).getLogin_name());
        Api.format(Api.getCommonApi().getAC09(req).compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<AC09Resp>() {
                    @Override
                    public void onNext(AC09Resp resp) {
                        getV().getAC19Success(resp);
                    }

                    @Override
                    protected void onFail(NetError e) {
                        // Failures are shown through Android11ToastUtils rather than the view's
                        // showToast, which the other presenters use.
                        Android11ToastUtils.show(e.getMessage());
                    }
                });
    }
}
