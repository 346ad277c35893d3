/*
 * Changes the transaction password. Each of three input fields gets a secure keyboard, and one
 * click handler either opens the keyboard for the tapped field, opens ReSetPayPwdActivity, or
 * validates the entries and sends a ChangePwdReq through ChangePwdPresent. The request carries the
 * keyboards' cipher text rather than plain text, plus the login name from stored user data. The
 * presenter reports back through the ChangePwdInter callbacks: success shows the server message
 * and closes the screen, and failure only shows the message.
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

import cn.keyou.keyboard.view.UnionKeyboardListener;
import cn.keyou.keyboard.view.UnionSecurityKeyboard;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.user.bean.ChangePwdReq;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.model.ChangePwdInter;
import com.velroria.tcsmk.base.user.model.ChangePwdPresent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UnionEncrypUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;

public class ChangePayPwdActivity extends XActivity<ChangePwdPresent> implements ChangePwdInter {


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
    /**
     * Created in initData and read on every click, so no click handling may happen before initData
     * has run.
     */
    UnionSecurityKeyboard keyboard, newPwdKeyboard, confirmKeyboard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_paypwd;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitleText("交易密码修改");
        // keyboardListener is a field initializer, so it is already set when it is passed here;
        // the same listener serves all three keyboards.
        keyboard = UnionEncrypUtils.ShowKeyboard(this, keyboardListener, oldPwd);
        newPwdKeyboard = UnionEncrypUtils.ShowKeyboard(this, keyboardListener, newPwd);
        confirmKeyboard = UnionEncrypUtils.ShowKeyboard(this, keyboardListener, oldPwd2);
    }

    @Override
    public ChangePwdPresent newP() {
        return new ChangePwdPresent(this);
    }


    @OnClick({R.id.old_pwd, R.id.reset, R.id.comfir, R.id.new_pwd, R.id.old_pwd2})
    public void onViewClicked(View view) {
        // Plain text is read on every click, not just on confirm, and is used only for the length
        // checks below.
        String pwd = keyboard.getPlaintext();
        String nPwd = newPwdKeyboard.getPlaintext();
        String cPwd = confirmKeyboard.getPlaintext();
        switch (view.getId()) {
            case R.id.old_pwd:
                keyboard.show();
                break;
            case R.id.new_pwd:
                newPwdKeyboard.show();
                break;
            case R.id.old_pwd2:
                confirmKeyboard.show();
                break;
            case R.id.reset:
                startActivity(new Intent(this, ReSetPayPwdActivity.class));
                break;
            case R.id.comfir:
                // A length of exactly 6 is required, and an empty string already fails that test,
                // so both "12345" and "" stop here.
                if (pwd.equals("") || pwd.length() != 6) {
                    showToast("请填写旧密码");
                    return;
                }
                if (nPwd.equals("") || nPwd.length() != 6) {
                    showToast("请输入新密码");
                    return;
                }

                if (cPwd.equals("") || cPwd.length() != 6) {
                    showToast("请确认密码");
                    return;
                }
                //判断两次新密码输入是否一样
                if (!newPwdKeyboard.getCipher().equals(confirmKeyboard.getCipher())) {
                    showToast("两次输入的密码不一致");
                    return;
                }

                Userbean bean = SharePerfUtils.getUserBean(this);
                ChangePwdReq req = new ChangePwdReq();
                req.setLogin_name(bean.getLogin_name());
                // Either cipher works as the new password here, since the check above has already
                // required the two to be equal.
                req.setNew_pay_pwd(confirmKeyboard.getCipher());
                req.setPwd_type("1");//1是交易密码
                req.setPay_pwd(keyboard.getCipher());
                // The guard wraps only the network call, so validation toasts still show on rapid
                // taps.
                if (!UsualUtils.isFastDoubleClick()) {
                    getP().changePwd(req);
                }
                break;

        }
    }

    @Override
    public void getSmsCodeScuess(BaseResp body) {

    }

    @Override
    public void changeSCuess(BaseResp body) {
        // Shows the server's message text as the success notice before closing.
        showToast(body.getErrorMsg());
        finish();
    }

    @Override
    public void changeFailure(String msg) {
        showToast(msg);
    }


    UnionKeyboardListener keyboardListener = new UnionKeyboardListener() {
        @Override
        public void onShow(String id) {

        }

        @Override
        public void onDismiss(String id) {

        }

        @Override
        public void onInput(String id) {

        }

        @Override
        public void onDelete(String id) {

        }

        @Override
        public void onClear(String id) {

        }

        @Override
        public void onInputFull(String id) {

        }

        @Override
        public void onConfirm(String id) {

        }

    };
}
