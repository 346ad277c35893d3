/*
 * Security-center menu with three rows: real-name verification, login-password change and
 * payment-password change. A click on each row opens its screen. The exception is verification,
 * which first checks the stored user info and shows only a toast if the user is already verified.
 * No presenter is used.
 */
package com.velroria.tcsmk.base.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.NavigationBar;

public class SafeActivity extends XActivity {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.auth)
    RelativeLayout auth;
    @BindView(R.id.change_pwd)
    RelativeLayout changePwd;
    @BindView(R.id.change_deal_pwd)
    RelativeLayout changeDealPwd;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_center;
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.auth, R.id.change_pwd, R.id.change_deal_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth:
                // Reads the user info saved locally, not fresh server data, so the check reflects
                // the last stored profile.
                UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(this);
                // Missing info, or any verify value other than "1", opens AuthMessageActivity. For
                // example, a stored "0" starts verification, while "1" only shows the
                // already-verified toast.
                if (userInforBean!=null&&userInforBean.getVerify().equals("1")) {
                    showToast("您已经完成实名认证");
                } else {
                    startActivity(new Intent(this,AuthMessageActivity.class));

                }
                break;
            case R.id.change_pwd:
                startActivity(new Intent(this,ChangePwdActivity.class));
                break;
            case R.id.change_deal_pwd:

                startActivity(new Intent(this,ChangePayPwdActivity.class));
                break;
        }
    }
}
