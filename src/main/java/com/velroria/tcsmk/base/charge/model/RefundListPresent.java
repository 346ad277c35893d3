/*
 * Fetches refund records for RefundListActivity. The response or the NetError is passed unchanged
 * to the activity's success or failure callback. No toast is shown here, so error display is left
 * entirely to the screen.
 */
package com.velroria.tcsmk.base.charge.model;

import com.velroria.tcsmk.base.cardmanage.ui.RefundListActivity;
import com.velroria.tcsmk.base.charge.bean.A013Req;
import com.velroria.tcsmk.base.charge.bean.A013Resp;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class RefundListPresent extends XPresent<RefundListActivity> {

    //获取退款记录
    public void refundList(A013Req a013Req) {
        // Each call sends a fresh request with the given A013Req; nothing is cached.
        Api.format(Api.getCommonApi().refundList(a013Req).compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<A013Resp>() {

                    @Override
                    public void onNext(A013Resp bean) {
                        getV().A013Successs(bean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().A013Fail(error);
                    }
                });

    }
}
