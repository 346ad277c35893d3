/*
 * Submits a card application to the AC15 endpoint using a caller-built AC15REq. The call is
 * composed with bindToLifecycle() and shows no loading dialog. Every reply goes to applyCardScuess
 * without a result check, so that method must read the result itself. Only a failure shows its
 * message as a toast.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.cardmanage.bean.AC15REq;
import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardResp;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardHkActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class EntityCardHkActivityPresent extends XPresent<EntityCardHkActivity> {

    public void applyCard(AC15REq req) {

        Api.format(Api.getCommonApi().getAC15(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<ApplyCardResp>() {
                    @Override
                    public void onNext(ApplyCardResp resp) {

                        getV().applyCardScuess(resp);
                    }


                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());
                    }
                });

    }
}
