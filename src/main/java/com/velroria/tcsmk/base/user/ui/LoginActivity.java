/*
 * Runs the login screen, where a phone number plus either a password or an SMS code is checked and
 * sent to LoginPresent for login. The toolbar's right text switches login_type between password
 * mode (1) and SMS-code mode (2), which sets the visible input and the field that onViewClicked
 * validates. Each success callback starts the next step: loginScuess stores the session and asks
 * the presenter for user messages, and queryScuess stores that data, opens MainActivity and closes
 * this screen. smsScuess starts the resend countdown built in initData, so initData must have run
 * first.
 */
package com.velroria.tcsmk.base.user.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.home.ui.WebviewActivity;
import com.velroria.tcsmk.base.user.bean.LoginReq;
import com.velroria.tcsmk.base.user.bean.RegisterResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.model.LoginPresent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.CountDownTimerUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;

public class LoginActivity extends XActivity<LoginPresent> {

    @BindView(R.id.toolbar)
    NavigationBar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.ll_sms_code)
    LinearLayout llSmsCode;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.check)
    CheckBox check;

    /**
     * Countdown on the send-SMS label. It is created in initData and started only from smsScuess,
     * so it is null until initData runs.
     */
    CountDownTimerUtils count;

    /**
     * Starts at 1, so the screen opens in password mode. Only the toolbar listener changes it,
     * flipping between 1 and 2; any value other than 1 is validated as SMS mode.
     */
    int login_type = 1;//登录方式 1：密码登录，2：验证码登录


    @Override

    public void initData(Bundle savedInstanceState) {
        // The right text names the mode the user can switch to, not the current one.
        toolbar.setRightText("验证码登录");
        toolbar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field being hidden is also emptied. onViewClicked puts both the password and
                // the code into every LoginReq, so clearing the hidden field leaves only the
                // active credential filled.
                if (login_type == 1) {
                    toolbar.setRightText("密码登录");
                    login_type = 2;
                    llSmsCode.setVisibility(View.VISIBLE);
                    etPwd.setVisibility(View.GONE);
                    etPwd.setText("");
                } else {
                    login_type = 1;
                    llSmsCode.setVisibility(View.GONE);
                    etSmsCode.setText("");
                    etPwd.setVisibility(View.VISIBLE);
                    toolbar.setRightText("验证码登录");
                }
            }
        });
        // 30000 ms in total with a 1000 ms tick gives 30 one-second steps on tvSendSms.
        count = new CountDownTimerUtils(tvSendSms, 30000, 1000,LoginActivity.this, false);

        setPreson();

    }

    /**
     * Builds the agreement sentence and makes its bracketed title tappable, so a tap opens
     * WebviewActivity with the page address in the "url" extra.
     */
    private void setPreson() {
        SpannableStringBuilder builder = new SpannableStringBuilder();//建立一个基本字符串
        builder.append("已阅读并接受《隐私协议》");//添加字符串
        //设置点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, WebviewActivity.class);
                intent.putExtra("url", "https://portal.example/ysxy/index.html");
                startActivity(intent);
            }
        };
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#338AFB"));
        // Offsets 6 to 12 follow the text: "已阅读并接受" is 6 characters, so the span covers characters
        // 6 to 11, which are the 6 characters of 《隐私协议》 with their brackets. Changing the text
        // means recounting these offsets.
        builder.setSpan(clickableSpan, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
        agree.setMovementMethod(LinkMovementMethod.getInstance());
        agree.setText(builder);
    }

    @Override
    public LoginPresent newP() {
        return new LoginPresent();
    }



    /**
     * One handler serves four views. All three inputs are read before the switch, even for the
     * register and reset-password taps, which do not use them.
     */
    @OnClick({R.id.tv_send_sms, R.id.btn_login, R.id.register, R.id.reset_pwd})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String smscode = etSmsCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_sms:
                // After trimming, the phone must be exactly 11 characters. Empty or any other
                // length shows a toast and sends nothing.
                if (phone.equals("") || phone.length() != 11) {

                    showToast("请输入正确手机号");
                    return;
                }
                // If UsualUtils reports a rapid repeat click, the code request is dropped without
                // a message.
                if (!UsualUtils.isFastDoubleClick()) {
                    getP().GetAuthCode(phone, "04");
                }
                break;
            case R.id.btn_login:
                if (phone.equals("") || phone.length() != 11) {

                    showToast("请输入正确手机号");
                    return;
                }

                if (login_type == 1) {//密码登录
                    // In password mode the trimmed password needs at least 8 characters:
                    // "abc12345" passes and "abc1234" is rejected.
                    if (pwd.equals("") || pwd.length() < 8) {
                        showToast("请输入正确密码");
                        return;
                    }

                } else {
                    // In SMS mode the trimmed code must be exactly 6 characters.
                    if (smscode.equals("") || smscode.length() != 6) {
                        showToast("请输入验证码");
                        return;
                    }
                }

                // The agreement box is checked last, so a bad phone or credential is reported
                // before a missing tick.
                if (check.isChecked()) {
                    LoginReq loginReq = new LoginReq();
                    loginReq.setLogin_no(phone);
                    // Both credentials go into every request. Because of the mode switch, the one
                    // not in use is normally empty.
                    loginReq.setPwd(pwd);
                    loginReq.setAuth_code(smscode);
                    if (!UsualUtils.isFastDoubleClick()) {
                        getP().login(loginReq);
                    }

                } else {
                    showToast("请勾选并查看协议");
                }

                break;
            case R.id.register:
                Intent intent = new Intent(this, SmsActivity.class);
                startActivity(intent);
                break;
            case R.id.reset_pwd:
                Intent intent2 = new Intent(this, ReSetPwdActivity.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Copies only the login name and session id from the response into a new Userbean and saves it
     * through SharePerfUtils. The same login name is then used to query the user's messages.
     */
    public void loginScuess(RegisterResp registerResp) {
        Userbean userBean = new Userbean();
        userBean.setLogin_name(registerResp.getData().getLogin_name());
        userBean.setSes_id(registerResp.getData().getSes_id());
        SharePerfUtils.setUserBean(this, userBean);
        HomeAdReq req = new HomeAdReq();
        req.setLogin_name(userBean.getLogin_name());
        getP().queryMessage(req);

    }


    /**
     * The countdown starts only after the code has been sent, not when the button is tapped.
     */
    public void smsScuess() {
        showToast("验证码获取成功");

        count.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null and the @OnClick handler is not wired until this bind
        // call.
        ButterKnife.bind(this);
    }


    /**
     * finish() removes the login screen, so Back from MainActivity does not return here.
     */
    public void queryScuess(UserMessageResp data) {
        SharePerfUtils.setUserInforBean(this, data.getData());
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
