/*
 * Backs the order payment screen with two independent calls: closing an order and loading one
 * order's details. Each runs bound to OrderPayActivity's lifecycle and reports success through its
 * own callback. Failures in either call only show the error message.
 */
package com.velroria.tcsmk.base.charge.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.charge.bean.CloseOrderReq;
import com.velroria.tcsmk.base.charge.bean.OrderDetailReq;
import com.velroria.tcsmk.base.charge.bean.OrderDetailResp;
import com.velroria.tcsmk.base.charge.ui.OrderPayActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class PayOrderPresent extends XPresent<OrderPayActivity> {
    /**
     * The BaseResp body is never read. Reaching onNext alone counts as a closed order, so the
     * screen's callback receives no data.
     */
    public void closeOrder(CloseOrderReq closeOrderReq) {
        Api.format(Api.getCommonApi().closeOrder(closeOrderReq).compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        getV().closeOderScuess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());
                    }
                });
    }

    public void queryOrderDetail(String product_id) {
        // The detail request is built here so callers pass just an id. Note that the value passed
        // as product_id is stored as the order id.
        OrderDetailReq orderDetailReq=new OrderDetailReq();
        orderDetailReq.setOrder_id(product_id);
        Api.format(Api.getCommonApi().queryOrderDetail(orderDetailReq).compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<OrderDetailResp>() {
                    @Override
                    public void onNext(OrderDetailResp orderDetailResp) {
                        getV().queryOrderDetailScuess(orderDetailResp);

                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());

                    }
                });
    }
}
