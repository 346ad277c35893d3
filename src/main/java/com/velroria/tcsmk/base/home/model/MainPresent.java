/*
 * Runs the main activity's network calls for user message data, APK download data and notices,
 * forwarding each success to a matching callback on the view. For queryMessage and queryNotice, a
 * failure is shown through the static Android11ToastUtils rather than through the view, and only
 * when the message is non-empty.
 */
package com.velroria.tcsmk.base.home.model;

import android.text.TextUtils;

import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.base.home.bean.DownApkResp;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.home.bean.OP05Resp;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.net.BaseReq;
import com.velroria.tcsmk.utils.Android11ToastUtils;

public class MainPresent extends XPresent<MainActivity> {
    public void queryMessage(HomeAdReq homeAdReq) {

        Api.format(Api.getCommonApi().queryMessage(homeAdReq).compose(getV().bindToLifecycle())).subscribe(new ApiSubcriber<UserMessageResp>() {

            @Override
            public void onNext(UserMessageResp userMessageResp) {
                getV().queryScuess(userMessageResp);
            }

            @Override
            protected void onFail(NetError error) {
                // TextUtils.isEmpty is true for both null and "", so an error without a message
                // produces no toast at all.
                if (!TextUtils.isEmpty(error.getMessage())) {
                    Android11ToastUtils.show(error.getMessage());
                }
            }
        });
    }

    public void downAPk() {
        // A new BaseReq is sent as is, since this method takes no arguments.
        Api.format(Api.getCommonApi().downApk(new BaseReq()).compose(getV().bindToLifecycle())).subscribe(new ApiSubcriber<DownApkResp>() {
            @Override
            public void onNext(DownApkResp downApkResp) {
                getV().downApkScuess(downApkResp);
            }

            @Override
            protected void onFail(NetError error) {
            }
        });
    }

    public void queryNotice() {
        // Like downAPk, the notice query sends a new BaseReq and takes no arguments.
        Api.format(Api.getCommonApi().queryNotice(new BaseReq()).compose(getV().bindToLifecycle())).subscribe(new ApiSubcriber<OP05Resp>() {
            @Override
            public void onNext(OP05Resp resp) {
                getV().queryNoticeScuess(resp);
            }

            @Override
            protected void onFail(NetError error) {
                if (!TextUtils.isEmpty(error.getMessage())) {
                    Android11ToastUtils.show(error.getMessage());
                }
            }
        });
    }
}
