/*
 * Requests APK download data with a new BaseReq and forwards the response to the view's
 * downApkScuess. Unlike the same call in MainPresent, a failure here is shown through the view's
 * showToast.
 */
package com.velroria.tcsmk.base.home.model;

import com.velroria.tcsmk.base.home.bean.DownApkResp;
import com.velroria.tcsmk.base.home.ui.MineFragment;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.net.BaseReq;

public class MineFragmentPresent extends XPresent<MineFragment> {
    public void downAPk() {
        Api.format(Api.getCommonApi().downApk(new BaseReq()).compose(getV().bindToLifecycle())).subscribe(new ApiSubcriber<DownApkResp>() {
            @Override
            public void onNext(DownApkResp downApkResp) {
                getV().downApkScuess(downApkResp);
            }

            @Override
            protected void onFail(NetError error) {
                getV().showToast(error.getMessage());
            }
        });
    }
}
