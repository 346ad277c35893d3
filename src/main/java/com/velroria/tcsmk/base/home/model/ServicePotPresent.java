/*
 * Sends the caller's request for the ServicePotFragment through the common API and passes the
 * response to the view's getServciePotScuess. On failure it shows the error message as a toast.
 */
package com.velroria.tcsmk.base.home.model;

import com.velroria.tcsmk.base.home.bean.ServicePotReq;
import com.velroria.tcsmk.base.home.bean.ServicePotResp;
import com.velroria.tcsmk.base.home.ui.ServicePotFragment;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class ServicePotPresent extends XPresent<ServicePotFragment> {
    /**
     * The request reaches the API unchanged, and this presenter keeps no state between calls.
     */
    public void queryServicePot(ServicePotReq req) {
        Api.format(Api.getCommonApi().queryServicePot(req).compose(getV().bindToLifecycle())).subscribe(new ApiSubcriber<ServicePotResp>() {
            @Override
            public void onNext(ServicePotResp resp) {
                getV().getServciePotScuess(resp);
            }

            @Override
            protected void onFail(NetError error) {
                getV().showToast(error.getMessage());
            }
        });
    }
}
