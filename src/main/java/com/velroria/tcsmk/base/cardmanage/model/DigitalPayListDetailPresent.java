/*
 * Sends a caller-built DY11Req for the pay list detail screen. The loading dialog is shown before
 * the request, which is composed with bindToLifecycle(). The dialog is hidden first in both
 * callbacks, so it closes on every outcome.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import android.text.TextUtils;

import com.velroria.tcsmk.base.cardmanage.bean.DY11Req;
import com.velroria.tcsmk.base.cardmanage.bean.DY11Resp;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalPayListDetailActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;

public class DigitalPayListDetailPresent extends XPresent<DigitalPayListDetailActivity> {

    public void getDy11(DY11Req req) {

        getV().showLoadDialog("");

        Api.format(Api.getCommonApi().getDy11(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<DY11Resp>() {
                    @Override
                    public void onNext(DY11Resp resp) {
                        getV().hideProgressDialog();
                        // Only result "0" reaches getDy11Suc. Other results show resp.msg through
                        // the view's toast.
                        if (resp.result.equals("0")) {

                            getV().getDy11Suc(resp);

                        } else {
                            getV().showToast(resp.msg);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideProgressDialog();
                        // Failures use Android11ToastUtils instead of the view's toast. A null or
                        // empty message shows nothing.
                        if (!TextUtils.isEmpty(error.getMessage())) {
                            Android11ToastUtils.show(error.getMessage());
                        }
                    }
                });

    }
}
