/*
 * Runs the home fragment's three network calls: queryAd by login name, a bound-card query and a
 * card-info query. Each call goes through Api.getCommonApi(), is wrapped by Api.format and is
 * subscribed with an ApiSubcriber. Its onNext hands the response to a success callback on the
 * view, and its onFail shows the error message as a toast.
 */
package com.velroria.tcsmk.base.home.model;

import com.velroria.tcsmk.base.cardmanage.bean.CardInfoResp;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.home.bean.HomeAdResp;
import com.velroria.tcsmk.base.home.ui.HomeFragment;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.model.AuthReq;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;

public class HomePresent extends XPresent<HomeFragment> {
    public void queryAd(String login_name) {
        HomeAdReq homeAdReq = new HomeAdReq();
        homeAdReq.setLogin_name(login_name);
        // The view's bindToLifecycle transformer is composed onto the raw call before Api.format
        // wraps it.
        Api.format(Api.getCommonApi().queryAd(homeAdReq).compose(getV().bindToLifecycle())).subscribe(new ApiSubcriber<HomeAdResp>() {
            @Override
            public void onNext(HomeAdResp homeAdResp) {
                getV().queryAdScuess(homeAdResp);
            }

            @Override
            protected void onFail(NetError error) {
                getV().showToast(error.getMessage());
            }
        });
    }

    /**
     * position and funcCode are only passed through to queryScuess so the view knows which entry
     * the result belongs to.
     */
    public void queryCard(Userbean userbean, int position, String funcCode) {
        Api.format(Api.getCommonApi().queryblindCard(userbean)).compose(getV().bindToLifecycle()).subscribe(new ApiSubcriber<CardMessResp>() {
            @Override
            public void onNext(CardMessResp resp) {
                getV().queryScuess(resp, position, funcCode);
            }

            @Override
            protected void onFail(NetError error) {
                getV().showToast(error.getMessage());
            }
        });
    }

    /**
     * position plays no part in the request. It is handed back unchanged to getCardInfoSuccess so
     * the view can match the result.
     */
    public void getCardInfo(AuthReq req, int position) {
        Api.format(Api.getCommonApi().getCardInfo(req).compose(getV().bindToLifecycle())).subscribe(new ApiSubcriber<CardInfoResp>() {
            @Override
            public void onNext(CardInfoResp resp) {
                //查询卡信息
                getV().hideProgressDialog();
                getV().getCardInfoSuccess(resp,position);
            }

            @Override
            protected void onFail(NetError error) {
                // The progress dialog is hidden in both onNext and onFail, so it goes away whether
                // the query succeeds or fails. Dropping either call would skip hiding it on that
                // path.
                getV().hideProgressDialog();
                getV().showToast(error.getMessage());
            }
        });
    }

}
