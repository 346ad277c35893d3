/*
 * Uploads a head image through upImage and hands the HeadImageResp to
 * AccountManageActivity.upScuess, or shows the error message as a toast on failure.
 */
package com.velroria.tcsmk.base.user.model;

import com.velroria.tcsmk.base.user.bean.HeadImgReq;
import com.velroria.tcsmk.base.user.ui.AccountManageActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class AccountManagePresent extends XPresent<AccountManageActivity> {

    public void upImage(HeadImgReq req) {
        // getV() is read while the call is being built, so the view has to be attached when
        // upImage is called, not just when the answer arrives.
        Api.format(Api.getCommonApi().upImage(req).
                compose(getV().bindToLifecycle())) //设置view的声明周期，强制匹配view的生命周期
                .subscribe(new ApiSubcriber<HeadImageResp>() {
                    @Override
                    public void onNext(HeadImageResp resp) {
                        getV().upScuess(resp);

                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());
                    }

                });
    }


}
