/*
 * Runs two independent requests for BlindCardActivity: blindCard submits a card-binding request,
 * and getAC16 fetches an AC16Resp. The binding path opens a loading dialog and closes it in both
 * its success and failure callbacks, then hands the result or the NetError to the activity. The
 * AC16 path has no dialog, and its failures appear only as a toast.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import android.text.TextUtils;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.bean.AC16Resp;
import com.velroria.tcsmk.base.cardmanage.bean.BlindCardReq;
import com.velroria.tcsmk.base.cardmanage.ui.BlindCardActivity;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;

public class BlindCardPresent extends XPresent<BlindCardActivity> {

    public void blindCard(BlindCardReq blindCardReq) {
        // The dialog is shown before subscribing, so the hideProgressDialog calls in onNext and
        // onFail are what dismiss it, whichever way the request ends.
        getV().showLoadDialog("正在绑卡...");
        Api.format(Api.getCommonApi().blindCard(blindCardReq)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        getV().hideProgressDialog();
                        getV().blindCardResult(baseResp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideProgressDialog();
                        getV().blindCardFlure(error);
                    }
                });
    }

    public void getAC16(HomeAdReq homeAdReq) {
        Api.format(Api.getCommonApi().getAc16(homeAdReq)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<AC16Resp>() {
                    @Override
                    public void onNext(AC16Resp ac16Resp) {
                        getV().getAC16Scuess(ac16Resp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A null or empty message produces no toast. In either case the activity
                        // gets no failure callback for AC16.
                        if (!TextUtils.isEmpty(error.getMessage())) {
                            Android11ToastUtils.show(error.getMessage());
                        }

                    }
                });
    }
}
