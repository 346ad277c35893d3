/*
 * Resets the transaction password. The user gives a phone number, gets an SMS code, and types the
 * new password twice on two UnionSecurityKeyboard instances. On confirm the inputs are checked in
 * a fixed order, and the first keyboard's cipher is sent with the phone, code and stored login
 * name through ChangePwdPresent. The presenter gets this activity as a ChangePwdInter, so results
 * come back through changeSCuess, changeFailure and getSmsCodeScuess. The last of these starts the
 * 30-second countdown built in initData.
 */
package com.velroria.tcsmk.base.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.keyou.keyboard.view.UnionKeyboardListener;
import cn.keyou.keyboard.view.UnionSecurityKeyboard;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.user.bean.ChangePwdReq;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.model.ChangePwdInter;
import com.velroria.tcsmk.base.user.model.ChangePwdPresent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.CountDownTimerUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UnionEncrypUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;

/**
 * 重置支付密码
 */
public class ReSetPayPwdActivity extends XActivity<ChangePwdPresent> implements ChangePwdInter {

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
     * Started only from getSmsCodeScuess, so the countdown runs only after a code has been sent.
     */
    CountDownTimerUtils count;
    // 新支付密码键盘
    UnionSecurityKeyboard keyboard;
    // 确认支付密码键盘
    UnionSecurityKeyboard confirmKeyboard;


    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitleText("交易密码重置");
        // 30000 ms with a 1000 ms tick gives 30 one-second steps on tvSendSms.
        count = new CountDownTimerUtils(tvSendSms, 30000, 1000, this, false);
        // Each keyboard is tied to its own EditText. Both share keyboardListener, which is a field
        // initializer and so is already set when initData runs.
        keyboard = UnionEncrypUtils.ShowKeyboard(this, keyboardListener, newPwd);
        confirmKeyboard = UnionEncrypUtils.ShowKeyboard(this, keyboardListener, oldPwd2);
    }

    @Override
    public ChangePwdPresent newP() {
        return new ChangePwdPresent(this);
    }

    /**
     * Taps on the two password fields open the secure keyboards instead of taking normal input.
     * Both keyboards' plaintext is read before the switch on every tap.
     */
    @OnClick({R.id.tv_send_sms, R.id.new_pwd, R.id.old_pwd2, R.id.comfir})
    public void onViewClicked(View view) {
        String phones = phone.getText().toString().trim();
        String smscode = etSmsCode.getText().toString().trim();

        String pwd = keyboard.getPlaintext();//支付密码
        String confirmPwd = confirmKeyboard.getPlaintext();//确认支付密码

        switch (view.getId()) {
            case R.id.tv_send_sms:
                // The phone must be exactly 11 characters after trimming, or nothing is sent.
                if (phones.equals("") || phones.length() != 11) {

                    showToast("请输入正确手机号");
                    return;
                }
                getP().GetAuthCode(phones, "02");
                break;
            case R.id.new_pwd:
                keyboard.show();

                break;
            case R.id.old_pwd2:
                confirmKeyboard.show();
                break;
            case R.id.comfir:
                if (phones.equals("") || phones.length() != 11) {

                    showToast("请输入正确手机号");
                    return;
                }

                // Validation order is phone, code, new password, confirmation, then match; the
                // first failure shows its toast and stops.
                if (smscode.equals("") || smscode.length() != 6) {
                    showToast("请输入验证码");
                    return;
                }

                // Both passwords need at least 6 plaintext characters: "12345" is rejected and
                // "123456" passes.
                if (pwd.equals("") || pwd.length() < 6) {
                    showToast("请输入新的支付密码");
                    return;
                }
                if (confirmPwd.equals("") || confirmPwd.length() < 6) {
                    showToast("请确认支付密码");
                    return;
                }

                // The match test compares the two keyboards' cipher strings. Only the first
                // keyboard's cipher is placed in the request.
                if (!keyboard.getCipher().equals(confirmKeyboard.getCipher())) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                // The login name comes from the Userbean saved at login through SharePerfUtils.
                Userbean userBean = SharePerfUtils.getUserBean(this);
                ChangePwdReq changePwdReq = new ChangePwdReq();
                changePwdReq.setNew_pay_pwd(keyboard.getCipher());
                changePwdReq.setMobile(phones);
                changePwdReq.setAuth_code(smscode);
                changePwdReq.setLogin_name(userBean.getLogin_name());
                changePwdReq.setPwd_type("1");

                // A rapid repeat tap on confirm is dropped without a message.
                if (!UsualUtils.isFastDoubleClick()) {
                    getP().changePwd(changePwdReq);
                }

                break;
        }
    }

    @Override
    public void changeSCuess(BaseResp baseResp) {
        // Shows the server's message from the response, then closes the screen.
        showToast( baseResp.getErrorMsg());
        finish();
    }

    @Override
    public void changeFailure(String msg) {
        // The screen stays open on failure, so the user can correct the input and confirm again.
        showToast(msg);
    }

    @Override
    public void getSmsCodeScuess(BaseResp baseResp) {
        count.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_paypwd;
    }

    // 密码键盘监听
    UnionKeyboardListener keyboardListener = new UnionKeyboardListener() {

        @Override
        public void onShow(String tag) {
        }

        // 取消
        @Override
        public void onDismiss(String tag) {
        }

        // 清空
        @Override
        public void onClear(String tag) {
        }

        // 删除
        @Override
        public void onDelete(String tag) {
        }

        // 输入
        @Override
        public void onInput(String tag) {
        }

        // 长度满
        @Override
        public void onInputFull(String tag) {
        }

        // 确认
        @Override
        public void onConfirm(String tag) {
        }
    };
}
