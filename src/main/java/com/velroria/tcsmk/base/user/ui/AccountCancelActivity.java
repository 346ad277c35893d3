/*
 * Lets the user confirm that their account should be cancelled. A confirm tap reads the stored
 * user bean and, unless it comes too soon after the previous tap, passes it to the presenter's
 * accountCancel. cancelScuess then clears both stored user entries and opens
 * AccountCancelResultAcivity. cancelfailure deliberately does nothing, so a failed cancel leaves
 * the user on this screen.
 */
package com.velroria.tcsmk.base.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.model.AccountCancelPresent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;

/**
 * 账户注销页面
 */
public class AccountCancelActivity extends XActivity<AccountCancelPresent> {

    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.comfir)
    Button comfir;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accountcancel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public AccountCancelPresent newP() {
        return new AccountCancelPresent();
    }

    @OnClick(R.id.comfir)
    public void onViewClicked() {
        Userbean userBean = SharePerfUtils.getUserBean(this);
        // Taps that isFastDoubleClick reports as too quick are dropped, so a burst of taps sends
        // one cancel request rather than several.
        if (!UsualUtils.isFastDoubleClick()){
            getP().accountCancel(userBean);
        }


    }

    public void cancelfailure(){
        //注销失败不做处理
    }

    public void cancelScuess(){
        // Both stored entries are removed before the result screen opens, so the user data is
        // already gone whichever way the user leaves that screen; this activity itself is not
        // finished here.
        SharePerfUtils.remove(AccountCancelActivity.this, AppVariable.USER_BEAN);
        SharePerfUtils.remove(AccountCancelActivity.this,AppVariable.USER_INFOR_BEAN);
        Intent intent = new Intent(AccountCancelActivity.this,AccountCancelResultAcivity.class);
        startActivity(intent);
    }
}
