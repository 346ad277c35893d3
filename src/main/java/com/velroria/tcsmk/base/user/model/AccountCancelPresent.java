/*
 * Sends the account-cancel request for the given user and reports back to AccountCancelActivity.
 * Success calls cancelScuess, and failure shows the error message as a toast.
 */
package com.velroria.tcsmk.base.user.model;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.ui.AccountCancelActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

/**
 * Description:账户注销
 */
public class AccountCancelPresent extends XPresent<AccountCancelActivity> {

    /**
     * The response body is never read, so any successful emission counts as cancelled. getV()
     * supplies the lifecycle binding, so the view must be attached when this is called.
     */
    public void accountCancel(Userbean userbean) {
        Api.format(Api.getCommonApi().accountCancel(userbean).compose(getV().bindToLifecycle())) //设置view的声明周期，强制匹配view的生命周期
                .subscribe(new ApiSubcriber<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        getV().cancelScuess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showToast(error.getMessage());
                    }

                });
    }

}
