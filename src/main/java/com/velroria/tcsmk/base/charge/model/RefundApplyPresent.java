/*
 * Submits a refund application for RefundApplyActivity and routes both outcomes back to it.
 * Success passes the parsed response; failure passes the raw NetError, so the activity decides
 * what to show.
 */
package com.velroria.tcsmk.base.charge.model;

import com.velroria.tcsmk.base.cardmanage.ui.RefundApplyActivity;
import com.velroria.tcsmk.base.charge.bean.A012Req;
import com.velroria.tcsmk.base.charge.bean.A012Resp;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class RefundApplyPresent extends XPresent<RefundApplyActivity> {

    //提交退款申请
    public void refundApply(A012Req a012Req) {
        // The request is tied to the activity's lifecycle, so a response that arrives after the
        // screen is gone is not delivered.
        Api.format(Api.getCommonApi().refundApply(a012Req).compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<A012Resp>() {

                    @Override
                    public void onNext(A012Resp bean) {
                        getV().A012Successs(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().A012Fail(error);
                    }
                });

    }
}
