/*
 * Backs CardServiceActivity with three independent requests: the card list from queryblindCard, an
 * AC16Resp, and user messages. Each success goes to a matching activity callback, and all three
 * apply the activity's lifecycle binding to the raw call before Api.format. Failure handling
 * differs per request, and getAC16 is the only one that passes the error text to a dedicated
 * activity callback.
 */
package com.velroria.tcsmk.base.cardmanage.model;

import android.text.TextUtils;

import com.velroria.tcsmk.base.cardmanage.bean.AC16Resp;
import com.velroria.tcsmk.base.cardmanage.ui.CardServiceActivity;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;

public class CardServicePresent extends XPresent<CardServiceActivity> {
    /**
     * A failure shows the error message through the activity's showToast, with no dedicated
     * failure callback.
     */
    public void queryCard(Userbean userbean) {
        Api.format(Api.getCommonApi().queryblindCard(userbean)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<CardMessResp>() {
                    @Override
                    public void onNext(CardMessResp cardMessResp) {
                        getV().queryScuess(cardMessResp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());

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
                        // A null or empty message skips both the toast and getAC16File, so the
                        // activity hears nothing in that case.
                        if (!TextUtils.isEmpty(error.getMessage())) {
                            // A result code of 1 suppresses only the toast. For example, code 1
                            // with message "x" shows nothing but still calls getAC16File("x"),
                            // while code 2 with the same message does both.
                            if (error.getResult_code() !=1){
                                Android11ToastUtils.show(error.getMessage());
                            }
                            getV().getAC16File(error.getMessage());
                        }


                    }
                });
    }

    public void queryMessage(HomeAdReq homeAdReq) {

        Api.format(Api.getCommonApi().queryMessage(homeAdReq)
                .compose(getV().bindToLifecycle()))
                .subscribe(new ApiSubcriber<UserMessageResp>() {
                    @Override
                    public void onNext(UserMessageResp userMessageResp) {
                        getV().queryMessageScuess(userMessageResp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Only a non-empty message is toasted, and no activity callback runs on
                        // failure.
                        if (!TextUtils.isEmpty(error.getMessage())) {
                            Android11ToastUtils.show(error.getMessage());
                        }

                    }
                });
    }
}
