/*
 * Uploads a card photo for EntityCardHkPhotoActivity and sends the reply back to it. The request
 * goes through the common API and is bound to the activity's lifecycle. Both outcomes first hide
 * the activity's progress dialog.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import com.velroria.tcsmk.base.cardmanage.bean.AC07Resp;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardHkPhotoActivity;
import com.velroria.tcsmk.base.user.bean.AC07Req;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class EntityCardHkPhotoPresent extends XPresent<EntityCardHkPhotoActivity> {


    /**
     * The AC07Req is passed on as it is. compose(bindToLifecycle()) stops delivery once the
     * activity's lifecycle ends, so callbacks do not reach a finished screen.
     */
    public void upImage(AC07Req req){
        Api.format(Api.getCommonApi().upCardImage(req)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<AC07Resp>() {
                    @Override
                    public void onNext(AC07Resp resp) {
                        getV().hideProgressDialog();

                        // Because the comparison starts from the literal, a null result code takes
                        // the else branch instead of throwing. Like any code other than "0", it
                        // toasts the server's msg.
                        if ("0".equals(resp.getResultCode())) {
                            getV().upScuess(resp);

                        } else {
                            getV().showToast(resp.msg);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().hideProgressDialog();
                        // Transport failures toast the NetError message, which is separate from
                        // the server-reported msg above.
                        getV().showToast(e.getMessage());
                    }
                });
    }


}
