/*
 * Places a charge order and calls the AC17 endpoint for the entity card screen. chargeOrder shows
 * a dialog with its own message before the request, while getAC17 opens none itself. Both calls
 * are composed with bindToLifecycle() and hide the progress dialog first in every callback.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.bean.SlPayReq;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardGressActivity;
import com.velroria.tcsmk.base.charge.bean.ChargeOrderResp;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class EntityCardGressPresent extends XPresent<EntityCardGressActivity> {

    public void chargeOrder(SlPayReq orderReq) {
        getV().showLoadDialog("正在生成订单...");
        Api.format(Api.getCommonApi().chargeOrder(orderReq)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<ChargeOrderResp>() {
                    @Override
                    public void onNext(ChargeOrderResp resp) {
                        getV().hideProgressDialog();


                        // Only result "130004" is treated as an error here, and it shows
                        // getErrorMsg(). Every other result code goes to OrderScuess, which must
                        // tell success from failure itself.
                        if (resp.result.equals("130004")) {
                            getV().showToast(resp.getErrorMsg());
                        } else {
                            getV().OrderScuess(resp);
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
     * Unlike the other methods, success is read from getResultCode() rather than the result field.
     * A code of "0" calls getAc17Success, and anything else shows resp.msg.
     */
    public void getAC17(HomeAdReq req) {

        Api.format(Api.getCommonApi().getAC17(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        getV().hideProgressDialog();
                        if (resp.getResultCode().equals("0")) {

                            getV().getAc17Success();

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
