/*
 * Presenter for BuDengMainActivity that builds a BannerReq from a position id and sends it through
 * Api.format, bound to the activity's lifecycle. It then hands the BannerResp to getBannerScuess,
 * or shows the error message as a toast.
 */
package com.velroria.tcsmk.base.charge.model;

import com.velroria.tcsmk.base.charge.bean.BannerReq;
import com.velroria.tcsmk.base.charge.bean.BannerResp;
import com.velroria.tcsmk.base.charge.ui.BuDengMainActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class BuDengPresent extends XPresent<BuDengMainActivity> {
    public void getBanner(String pos_id) {
        // Wraps the bare pos_id in a request bean because the getBanner API method takes a
        // BannerReq.
        BannerReq req=new BannerReq();
        req.setPos_id(pos_id);
        Api.format(Api.getCommonApi().getBanner(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BannerResp>() {
                    @Override
                    public void onNext(BannerResp resp) {
                        getV().getBannerScuess(resp);
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showToast(e.getMessage());
                    }
                });
    }
}
