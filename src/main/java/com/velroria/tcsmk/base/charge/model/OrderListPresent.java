/*
 * Loads the order list for OrderListActivity in one request. The parsed response goes straight to
 * the screen, and any error is shown as a toast.
 */
package com.velroria.tcsmk.base.charge.model;

import com.velroria.tcsmk.base.charge.bean.BudengListReq;
import com.velroria.tcsmk.base.charge.bean.BudengListResp;
import com.velroria.tcsmk.base.charge.ui.OrderListActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class OrderListPresent extends XPresent<OrderListActivity> {
    /**
     * Nothing is kept between calls: each call sends a new request with the caller's
     * BudengListReq, and the screen receives every response.
     */
    public void queryOrder(BudengListReq req) {
        Api.format(Api.getCommonApi().queryBuDengOrder(req).compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BudengListResp>() {
                    @Override
                    public void onNext(BudengListResp listResp) {
                        getV().getOrderScuess(listResp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());
                    }
                });
    }
}
