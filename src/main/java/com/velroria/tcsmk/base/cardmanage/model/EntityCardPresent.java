/*
 * Sends the two card-application requests for EntityCardActivity, each through the common API and
 * bound to the activity's lifecycle. The AC06 call hands its ApplyCardResp to the view without
 * checking a result code. The AC05 call reacts only to a result code other than "0". Neither path
 * hides a progress dialog.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.bean.AC05Req;
import com.velroria.tcsmk.base.cardmanage.bean.AC06Req;
import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardResp;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

/**
 * 实体一卡通申请页面
 */
public class EntityCardPresent extends XPresent<EntityCardActivity> {


    /**
     * The whole ApplyCardResp goes to applyCardScuess unchecked, so the activity must inspect its
     * fields. Network failures only toast.
     */
    public void applyCard(AC06Req req){
        Api.format(Api.getCommonApi().getAC06(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<ApplyCardResp>() {
                    @Override
                    public void onNext(ApplyCardResp resp) {
                        getV().applyCardScuess(resp);
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showToast(e.getMessage());
                    }
                });
    }


    /**
     * Uses the common API's applyCard endpoint with an AC05Req and reads only the BaseResp result
     * code.
     */
    public void applyJyCard(AC05Req req){
        Api.format(Api.getCommonApi().applyCard(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {

                        // A "0" code produces no visible feedback from this presenter. Any other
                        // code shows the server's msg.
                        if(!resp.getResultCode().equals("0")){
                            getV().showToast(resp.msg);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().showToast(e.getMessage());
                    }
                });
    }


}
