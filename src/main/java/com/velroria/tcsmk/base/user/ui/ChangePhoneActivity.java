/*
 * Changes the account's phone number in two steps. The send-code link requests an SMS code for the
 * new number, and confirm sends the new number and the code as a ChangePhoneReq through
 * ChangePhonePresent. getCodeScuess starts the resend countdown, failure shows the message, and
 * changePhoneScuess posts a RefreshEvent on the default EventBus before closing the screen. All
 * three inputs are trimmed and read on every click.
 */
package com.velroria.tcsmk.base.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.user.bean.ChangePhoneReq;
import com.velroria.tcsmk.base.user.model.ChangePhonePresent;
import com.velroria.tcsmk.event.RefreshEvent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.CountDownTimerUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;

import org.greenrobot.eventbus.EventBus;

public class ChangePhoneActivity extends XActivity<ChangePhonePresent> {

    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;

    @BindView(R.id.new_phone)
    EditText newPhone;

    @BindView(R.id.comfir)
    Button comfir;

    //计时
    CountDownTimerUtils countDown;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // 30 * 1000L is 30000 ms with 1000 ms ticks, so the countdown runs about 30 steps on
        // tvSendSms.
        countDown = new CountDownTimerUtils(tvSendSms, 30 * 1000L, 1000L, this, false);
    }

    @Override
    public ChangePhonePresent newP() {
        return new ChangePhonePresent();
    }


    @OnClick({R.id.comfir, R.id.tv_send_sms})
    public void onViewClicked(View view) {
        String smsCode = etSmsCode.getText().toString().trim();
        String mobile = phone.getText().toString().trim();
        String nmobile = newPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_send_sms:
                // The code is sent to the new number, so that is the number checked here.
                if (nmobile.equals("") || nmobile.length() != 11) {
                    showToast("请输入正确手机号");
                    return;
                }
                if (!UsualUtils.isFastDoubleClick())
                    getP().GetAuthCode(nmobile, "03");
                break;
            case R.id.comfir:
                // The original number must have 11 characters, but only the new number and the
                // code go into the request.
                if (mobile.equals("") || mobile.length() != 11) {
                    showToast("请输入正确原手机号");
                    return;
                }
                // Codes must be exactly 6 characters, so "12345" stops here.
                if (smsCode.equals("") || smsCode.length() != 6) {
                    showToast("请输入验证码");
                    return;
                }
                if (nmobile.equals("") || nmobile.length() != 11) {
                    showToast("请输入新手机号");
                    return;
                }
                ChangePhoneReq req = new ChangePhoneReq();
                req.setMobile(nmobile);
                req.setAuth_code(smsCode);
                // The double-click guard wraps only the network call, so the checks above run on
                // every tap.
                if (!UsualUtils.isFastDoubleClick())
                    getP().changePhone(req);
                break;
        }
    }

    public void getCodeScuess(BaseResp body) {
        // The timer starts only after the code request succeeds, so a failed request does not
        // start it.
        countDown.start();
        showToast(body.getErrorMsg());
    }

    public void failure(String msg) {
        showToast(msg);
    }

    public void changePhoneScuess(BaseResp body) {
        RefreshEvent refreshEvent = new RefreshEvent(0);//修改完成，通知刷新
        // Posted on the default bus, so every subscriber registered for RefreshEvent is notified.
        EventBus.getDefault().post(refreshEvent);
        showToast(body.getErrorMsg());
        finish();
    }
}
