/*
 * Last step of sign-up, where the payment password is chosen. The phone, code, nickname and login
 * password arrive as intent extras, and two secure keyboards collect the payment password and its
 * confirmation. On next, both entries are checked and compared, then a RegisterReq carrying the
 * earlier data and the keyboard's cipher is sent through SetPwdPresent. registerScuess then opens
 * RegisterResultActivity, and a tap on either password field reopens its keyboard.
 */
package com.velroria.tcsmk.base.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.keyou.keyboard.view.UnionKeyboardListener;
import cn.keyou.keyboard.view.UnionSecurityKeyboard;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.user.bean.RegisterReq;
import com.velroria.tcsmk.base.user.bean.RegisterResp;
import com.velroria.tcsmk.base.user.model.SetPwdPresent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.UnionEncrypUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;

public class SetPayPwdActivity extends XActivity<SetPwdPresent> {
    @BindView(R.id.toolbar)
    NavigationBar toolbar;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Values from the previous step; each is null if the starting intent lacks that extra, and
     * each is put into the request unchanged.
     */
    String phone;
    String code;
    String nick;
    String pwd;
    UnionSecurityKeyboard keyboard;
    UnionSecurityKeyboard confirmKeyboard;

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");

        nick = intent.getStringExtra("nick");
        pwd = intent.getStringExtra("pwd");

        // Each keyboard is tied to one field, and both share the same listener.
        keyboard = UnionEncrypUtils.ShowKeyboard(this, keyboardListener, etPwd);
        confirmKeyboard = UnionEncrypUtils.ShowKeyboard(this, keyboardListener, etPwd2);
    }

    /**
     * Because this is an instance field initializer, the listener is assigned during construction,
     * before initData hands it to the keyboards.
     */
    UnionKeyboardListener keyboardListener = new UnionKeyboardListener() {
        @Override
        public void onDelete(String text) {

        }

        @Override
        public void onShow(String text) {
        }

        @Override
        public void onDismiss(String text) {

        }

        @Override
        public void onClear(String text) {
        }

        @Override
        public void onInput(String text) {
        }

        @Override
        public void onInputFull(String text) {
        }

        @Override
        public void onConfirm(String text) {
        }
    };

    @Override
    public SetPwdPresent newP() {
        return new SetPwdPresent();
    }

    public void registerScuess(RegisterResp resp) {
        startActivity(new Intent(this, RegisterResultActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_paypwd;
    }

    @OnClick({R.id.btn_next, R.id.et_pwd, R.id.et_pwd2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Lengths are checked on the plaintext, while equality below is checked on the
                // cipher strings.
                String payPwd = keyboard.getPlaintext();
                String confirmPwd = confirmKeyboard.getPlaintext();
                // At least 6 characters are required; for example, a 5-digit entry stops here with
                // the 6-digit prompt.
                if (payPwd.equals("") || payPwd.length() < 6) {
                    showToast("请输入6位支付密码");
                    return;
                }
                if (confirmPwd.equals("") || confirmPwd.length() < 6) {
                    showToast("请确认支付密码");
                    return;
                }
                // The two entries are matched by their cipher strings, not by their plaintext.
                if (!keyboard.getCipher().equals(confirmKeyboard.getCipher())) {
                    showToast("两次输入的密码不一致");
                    return;

                }

                RegisterReq req = new RegisterReq();
                req.setAuth_code(code);
                req.setMobile(phone);
                req.setNick_name(nick);
                // The payment password is sent as the keyboard's cipher, while the login password
                // is sent exactly as received in the intent.
                req.setPay_pwd(keyboard.getCipher());
                req.setPwd(pwd);
                // Taps that UsualUtils.isFastDoubleClick flags as repeated send nothing.
                if (!UsualUtils.isFastDoubleClick()) {
                    getP().register(req);
                }

                break;
            // A tap on either field reopens that field's own keyboard.
            case R.id.et_pwd:
                keyboard.show();


                break;
            case R.id.et_pwd2:
                confirmKeyboard.show();
                break;
        }
    }

}
