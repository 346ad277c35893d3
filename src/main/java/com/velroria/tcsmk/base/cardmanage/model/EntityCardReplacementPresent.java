/*
 * Drives the replacement-card screen with three calls: an AC05 application, an AC15 request whose
 * ApplyCardResp goes straight to the view, and an AC09 query built from the stored user's login
 * name. Each call goes through the common API with compose(bindToLifecycle()), so replies stop
 * once the activity's lifecycle ends. Only the AC05 call checks a result code, and none of the
 * three touches a progress dialog.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.bean.AC05Req;
import com.velroria.tcsmk.base.cardmanage.bean.AC09Resp;
import com.velroria.tcsmk.base.cardmanage.bean.AC15REq;
import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardResp;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardReplacementActivity;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;

/**
 * 实体一卡通补卡页面
 */
public class EntityCardReplacementPresent extends XPresent<EntityCardReplacementActivity> {


    /**
     * This is the same AC05 submission as on the application page. The reply is checked only so
     * that a code other than "0" can be toasted.
     */
    public void applyJyCard(AC05Req req){
        Api.format(Api.getCommonApi().applyCard(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {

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



    /**
     * Replacement uses the AC15 endpoint but returns the same ApplyCardResp type, delivered
     * through the same view callback name as the AC06 application.
     */
    public void applyCard(AC15REq req){
        Api.format(Api.getCommonApi().getAC15(req)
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

    public void getAC09(){
        HomeAdReq adReq=new HomeAdReq();
        // The login name comes from the user saved through SharePerfUtils, read with the activity
        // passed in. No other request field is set here.
        adReq.setLogin_name(SharePerfUtils.getUserBean(getV()).getLogin_name());
        Api.format(Api.getCommonApi().getAC09(adReq)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<AC09Resp>() {
                    @Override
                    public void onNext(AC09Resp resp) {
                        // The AC09 reply is delivered through the view's getAC19Success without
                        // checking a result code.
                        getV().getAC19Success(resp);
                    }

                    @Override
                    protected void onFail(NetError e) {
                        // Failures go through Android11ToastUtils rather than the view's
                        // showToast, so this message does not pass through the activity.
                        Android11ToastUtils.show(e.getMessage());
                    }
                });
    }


}
