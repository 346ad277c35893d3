/*
 * Collects the old password, a new password and a confirmation, checks them locally, and passes a
 * change request to ChangePwdPresent. The presenter reports back through changeSCuess or
 * changeFailure. The reset text opens ReSetPwdActivity instead. On success the stored user is
 * cleared, every activity is finished and the login screen opens, so the user has to sign in
 * again.
 */
package com.velroria.tcsmk.base.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.user.bean.ChangePwdReq;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.model.ChangePwdInter;
import com.velroria.tcsmk.base.user.model.ChangePwdPresent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.blankj.utilcode.util.ActivityUtils;

public class ChangePwdActivity extends XActivity<ChangePwdPresent> implements ChangePwdInter {

    @BindView(R.id.titleBar)
    NavigationBar titleBar;

    @BindView(R.id.old_pwd)
    EditText oldPwd;

    @BindView(R.id.new_pwd)
    EditText newPwd;

    @BindView(R.id.old_pwd2)
    EditText oldPwd2;

    @BindView(R.id.reset)
    TextView reset;

    @BindView(R.id.comfir)
    Button comfir;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.comfir, R.id.reset})
    public void onViewClicked(View view) {
        // All three fields are read and trimmed on every click, including a reset click. Leading
        // and trailing spaces never count toward the length.
        String oldPwd1 = oldPwd.getText().toString().trim();
        String newPwd1 = newPwd.getText().toString().trim();
        String confirmPwd = oldPwd2.getText().toString().trim();
        switch (view.getId()) {
            case R.id.comfir:
                // Only a minimum of 8 characters is checked. For example, a 7-character entry
                // stops here with a toast and no request is sent.
                if (oldPwd1.equals("") || oldPwd1.length() < 8) {
                    showToast("请填写正确8位旧密码");
                    return;
                }

                if (newPwd1.equals("") || newPwd1.length() < 8) {
                    showToast("请输入8-16位的数字、字母或组合密码");
                    return;
                }


                // The new password and the confirmation each pass the same UsualUtils.hasDifferentChars
                // test before they are compared.
                if (!UsualUtils.hasDifferentChars(newPwd1)) {
                    showToast("您输入的密码过于简单,请勿设置数字相同密码，例如：11111111");
                    return;
                }

                if (confirmPwd.equals("") || confirmPwd.length() < 8) {
                    showToast("请确认密码");
                    return;
                }


                if (!UsualUtils.hasDifferentChars(confirmPwd)) {
                    showToast("您输入的密码过于简单,请勿设置数字相同密码，例如：11111111");
                    return;
                }


                // After trimming, the comparison is exact and case-sensitive. So "Abc12345" and
                // "abc12345" count as different.
                if (!confirmPwd.equals(newPwd1)) {
                    showToast("两次输入的密码不一致");
                    return;
                }


                // The login name comes from the user saved in shared preferences, and
                // getLogin_name is called on the result directly.
                Userbean bean = SharePerfUtils.getUserBean(ChangePwdActivity.this);
                ChangePwdReq pwdReq = new ChangePwdReq();
                pwdReq.setLogin_name(bean.getLogin_name());
                pwdReq.setNew_pwd(newPwd1);
                pwdReq.setPwd_type("0");
                pwdReq.setPwd(oldPwd1);
                // When isFastDoubleClick returns true, the tap is dropped silently even though
                // every check above passed.
                if (!UsualUtils.isFastDoubleClick())
                    getP().changePwd(pwdReq);


                break;
            case R.id.reset:
                startActivity(new Intent(ChangePwdActivity.this, ReSetPwdActivity.class));
                break;
        }
    }

    /**
     * Left empty, since this screen never requests an SMS code.
     */
    @Override
    public void getSmsCodeScuess(BaseResp resp) {
    }

    @Override
    public void changeSCuess(BaseResp resp) {
        // The server's message is shown as the success toast.
        showToast(resp.getErrorMsg());
        // Saving null user info logs the user out locally before all activities are finished.
        // LoginActivity is started after that, so it is the screen left open.
        SharePerfUtils.setUserInforBean(ChangePwdActivity.this, null);
        ActivityUtils.finishAllActivities();
        startActivity(new Intent(ChangePwdActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void changeFailure(String msg) {
        showToast(msg);
    }

    @Override
    public ChangePwdPresent newP() {
        // Creates the presenter with this activity as its ChangePwdInter callback.
        return new ChangePwdPresent(this);
    }
}
