/*
 * Drives LoginActivity's network calls: requesting an SMS code, password login and querying user
 * messages. Each call is bound to the view's lifecycle, so getV() must be attached when it starts.
 * Login wraps its request in a loading dialog that both outcomes close, while the message query
 * reports failures through a global toast instead of the view.
 */
package com.velroria.tcsmk.base.user.model;

import android.text.TextUtils;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.LoginReq;
import com.velroria.tcsmk.base.user.bean.RegisterResp;
import com.velroria.tcsmk.base.user.bean.SmsReq;
import com.velroria.tcsmk.base.user.ui.LoginActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;

public class LoginPresent extends XPresent<LoginActivity> {


    //获取验证码
    public void GetAuthCode(String mobile, String type) {
        // The SMS type is passed through unchanged; the caller decides its value.
        SmsReq req = new SmsReq();
        req.setSms_type(type);
        req.setMobile(mobile);
        Api.format(Api.getCommonApi().authCode(req).
                compose(getV().bindToLifecycle())) //设置view的声明周期，强制匹配view的生命周期
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        // Success carries no data to the view; the BaseResp is dropped.
                        getV().smsScuess();

                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());
                    }

                });
    }

    public void login(LoginReq req) {
          // Shown before the request so the dialog covers it. Both onNext and onFail hide it, and
          // removing either hide would leave it on screen.
          getV().showLoadDialog("登录中...");;
        Api.format(Api.getCommonApi().pwdLogin(req).
                compose(getV().bindToLifecycle())) //设置view的声明周期，强制匹配view的生命周期
                .subscribe(new ApiSubcriber<RegisterResp>() {
                    @Override
                    public void onNext(RegisterResp resp) {
                        getV().hideProgressDialog();
                        getV().loginScuess(resp);

                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().hideProgressDialog();
                        getV().showToast(error.getMessage());
                    }

                });
    }

    public void queryMessage(HomeAdReq req) {
        Api.format(Api.getCommonApi().queryMessage(req).
                compose(getV().bindToLifecycle())) //设置view的声明周期，强制匹配view的生命周期
                .subscribe(new ApiSubcriber<UserMessageResp>() {
                    @Override
                    public void onNext(UserMessageResp resp) {
                        // Only the success path reaches the view.
                        getV().queryScuess(resp);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A null or empty message shows nothing, so such failures pass silently.
                        if(!TextUtils.isEmpty(error.getMessage())) {
                            Android11ToastUtils.show(error.getMessage());
                        }
                    }

                });
    }
}
