/*
 * Backs DealRecoderDetailActivity with two calls. queryOrderDetail loads one order by its id.
 * cancelOrder submits a CancelOrderReq and reports every outcome through a single cancelResult
 * callback that takes an int flag and a message.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.ui.DealRecoderDetailActivity;
import com.velroria.tcsmk.base.charge.bean.CancelOrderReq;
import com.velroria.tcsmk.base.charge.bean.OrderDetailReq;
import com.velroria.tcsmk.base.charge.bean.OrderDetailResp;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class DealDetailPresent extends XPresent<DealRecoderDetailActivity> {
    public void queryOrderDetail(String order_id) {
        // The request object is built here from the bare order id, so the caller only needs the id
        // string.
        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrder_id(order_id);
        Api.format(Api.getCommonApi().queryOrderDetail(orderDetailReq)
                .compose(getV().bindToLifecycle()))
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

    public void cancelOrder(CancelOrderReq cancelOrderReq) {
        Api.format(Api.getCommonApi().cancelOrder(cancelOrderReq)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        // A result equal to the string "130004" is reported with flag 1 and the
                        // response's error message, the same flag used for a network failure. Any
                        // other result gives flag 0 and an empty message.
                        if (baseResp.result.equals("130004")) {
                            getV().cancelResult(1, baseResp.getErrorMsg());
                        } else {
                            getV().cancelResult(0, "");

                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failure reuses flag 1 with the NetError message, so the flag alone
                        // cannot tell this case apart from the "130004" result.
                        getV().cancelResult(1, error.getMessage());

                    }
                });
    }
}
