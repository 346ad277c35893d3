/*
 * Resets the login password by phone. The user first asks for an SMS code, then submits that code
 * with a new password typed twice; the presenter built in newP sends both requests. Results come
 * back through the ChangePwdInter callbacks: a code response starts the resend countdown, a
 * failure shows the server's message, and a successful change clears the stored user info and
 * restarts at LoginActivity after a delay. All input checks run locally before any request, and
 * each request is skipped while UsualUtils.isFastDoubleClick reports a repeated tap.
 */
package com.velroria.tcsmk.base.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.velroria.tcsmk.utils.CountDownTimerUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.blankj.utilcode.util.ActivityUtils;

public class ReSetPwdActivity extends XActivity<ChangePwdPresent> implements ChangePwdInter {

    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.new_pwd)
    EditText newPwd;
    @BindView(R.id.old_pwd2)
    EditText oldPwd2;
    @BindView(R.id.comfir)
    Button comfir;
    /**
     * Countdown shown on the send-code label; it is created in initData and only started once the
     * server has answered a code request.
     */
    CountDownTimerUtils count;

    @Override
    public void initData(Bundle bundle) {
        count = new CountDownTimerUtils(tvSendSms, 30000, 1000,this,false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public ChangePwdPresent newP() {
        return new ChangePwdPresent(this);
    }

    @OnClick({R.id.comfir, R.id.tv_send_sms})
    public void onViewClicked(View view) {
        // All four fields are read and trimmed on every click, even for the send-code label, which
        // uses only the mobile number.
        String mobile = phone.getText().toString().trim();
        String code = etSmsCode.getText().toString().trim();
        String pwd =newPwd.getText().toString().trim();
        String pwd2 = oldPwd2.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_sms:
                // A mobile number passes only when it is exactly 11 characters after trimming; for
                // example, a 10-digit entry shows the phone-number toast and sends nothing.
                if (mobile.equals("") || mobile.length() != 11) {
                    showToast("请输入正确手机号");
                    return;
                }
                if (!UsualUtils.isFastDoubleClick()) {
                    // The label is not disabled here; the countdown only starts in
                    // getSmsCodeScuess, so the label stays tappable until the server answers.
                    getP().GetAuthCode(mobile, "02");
                }
                break;
            case R.id.comfir:
                if (mobile.equals("") || mobile.length() != 11) {
                    showToast("请输入正确手机号");
                    return;
                }
                // Checks run top to bottom and stop at the first failure, so only one toast
                // appears: the number, a 6-character code, a new password of at least 8 characters
                // that passes UsualUtils.hasDifferentChars, the same two checks on the
                // confirmation, and then equality.
                if (code.equals("") || code.length() != 6) {
                    showToast("请输入验证码");
                    return;
                }
                if (pwd.equals("")||pwd.length()<8) {
                    showToast("请输入8-16位的数字、字母或组合密码");
                    return;
                }
                if (!UsualUtils.hasDifferentChars(pwd)) {
                    showToast("您输入的密码过于简单,请勿设置数字相同密码，例如：11111111");
                    return;
                }
                if (pwd2.equals("")||pwd2.length()<8) {
                    showToast("请确认密码");
                    return;
                }
                if (!UsualUtils.hasDifferentChars(pwd2)) {
                    showToast("您输入的密码过于简单,请勿设置数字相同密码，例如：11111111");
                    return;
                }
                // Both texts were trimmed above, so spaces typed at either end of a field do not
                // cause a mismatch.
                if (!pwd2.equals(pwd)) {
                    showToast("两次输入的密码不一致");
                    return;
                }

                // The login name comes from the locally stored user bean; when none is stored, the
                // request carries only the mobile, code, new password and type.
                Userbean userBean = SharePerfUtils.getUserBean(this);
                ChangePwdReq req = new ChangePwdReq();
                req.setNew_pwd(pwd);
                req.setMobile(mobile);
                req.setAuth_code(code);
                if(userBean!=null){
                    req.setLogin_name(userBean.getLogin_name());
                }
                req.setPwd_type("0"); // 登录密码

                if (!UsualUtils.isFastDoubleClick()) {
                    getP().changePwd(req);
                }
                break;

        }
    }

    @Override
    public void changeSCuess(BaseResp resp) {
        // Waits 2000 ms on a Handler tied to the calling thread's looper. It then shows the
        // server's message, clears the stored user info, finishes every open activity and opens
        // LoginActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showToast(resp.getErrorMsg());
                SharePerfUtils.setUserInforBean(ReSetPwdActivity.this, null);
                ActivityUtils.finishAllActivities();
                Intent intent = new Intent(ReSetPwdActivity.this, LoginActivity.class);
                startActivity(intent);
                ReSetPwdActivity.this.finish();
            }
        }, 2000);
    }

    @Override
    public void changeFailure(String errormsg) {
        // A failure of either request only shows the message; the fields keep their content for
        // another attempt.
        showToast(errormsg);
    }

    @Override
    public void getSmsCodeScuess(BaseResp resp) {
        // The countdown is started only here, so a failed code request leaves it idle.
        count.start();

    }
}
