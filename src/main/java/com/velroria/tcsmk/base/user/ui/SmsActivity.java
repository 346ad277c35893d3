/*
 * Sends an SMS code request and checks the registration form before moving on. The send link
 * checks the mobile number and, unless the tap comes too soon after the previous one, asks
 * SmsPresent for code type "01". smsScuess then shows a toast and starts a countdown on that link.
 * The next button checks the mobile, code, nick name and password in that order, stops at the
 * first failure with a toast, and hands the four values to SetPayPwdActivity.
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
import com.velroria.tcsmk.base.user.model.SmsPresent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.CountDownTimerUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;

/**
 * 注册第一步：手机号、验证码、昵称、登录密码，之后到SetPayPwdActivity设置支付密码
 */
public class SmsActivity extends XActivity<SmsPresent> {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.nick)
    EditText nick;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.btn_next)
    Button btnNext;

    CountDownTimerUtils count;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A total of 30000 ms with 1000 ms ticks gives a 30-second countdown on tvSendSms, and
        // only smsScuess starts it.
        count = new CountDownTimerUtils(tvSendSms, 30000, 1000, this, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms;
    }

    @Override
    public SmsPresent newP() {
        return new SmsPresent();
    }

    @OnClick({R.id.tv_send_sms, R.id.btn_next})
    public void onViewClicked(View view) {
        // All four fields are read and trimmed on every click, although the send branch uses only
        // the mobile.
        String mobile = phone.getText().toString().trim();
        String code = etSmsCode.getText().toString().trim();
        String nickName = nick.getText().toString().trim();
        String password = pwd.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_sms:
                // The test here is on length only: 11 characters pass, and an empty string already
                // fails the length check.
                if (mobile.equals("") || mobile.length() != 11) {
                    showToast("请输入正确手机号");
                    return;
                }
                if (!UsualUtils.isFastDoubleClick()) {
                    getP().GetAuthCode(mobile, "01");
                }
                break;
            case R.id.btn_next:
                if (mobile.equals("") || mobile.length() != 11) {
                    showToast("请输入正确手机号");
                    return;
                }
                if (code.equals("") || code.length() != 6) {
                    showToast("请输入验证码");
                    return;
                }
                if (nickName.equals("")) {
                    showToast("请输入昵称");
                    return;
                }
                if (password.equals("") || password.length() < 8) {
                    showToast("请输入8-16位的数字、字母或组合密码");
                    return;
                }
                // Rejects any password that hasDifferentChars reports as lacking different
                // characters, such as the 11111111 in the toast.
                if (!UsualUtils.hasDifferentChars(password)) {
                    showToast("您输入的密码过于简单,请勿设置数字相同密码，例如：11111111");
                    return;
                }
                // No request is sent here. The values travel as the extras "phone", "code", "nick"
                // and "pwd", so the next screen must read these same keys.
                Intent intent = new Intent(this, SetPayPwdActivity.class);
                intent.putExtra("phone", mobile);
                intent.putExtra("code", code);
                intent.putExtra("nick", nickName);
                intent.putExtra("pwd", password);
                startActivity(intent);
                break;
        }
    }

    public void smsScuess() {
        showToast("验证码获取成功");
        count.start();
    }
}
