/*
 * Drives LoginActivity under Robolectric to check password login and SMS-code login against the
 * server's store. Each test makes an account with a fresh phone through AccountRoutes.addUser,
 * fills the screen's fields and taps its buttons, then reads toasts, field texts and what
 * SharePerfUtils saved. A login that succeeds shows as the saved session id matching the store's
 * record. A refused login shows as the activity staying open and no user bean being saved. Server
 * answers come back asynchronously, so they are awaited with expectToast or waitUntil, while
 * refusals from local input checks are read straight from the latest toast.
 */
package com.velroria.tcsmk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.base.user.ui.LoginActivity;
import com.velroria.tcsmk.server.AccountRoutes;
import com.velroria.tcsmk.utils.SharePerfUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginTest extends UserTest {

    @Test
    public void passwordLoginSavesSessionAndProfile() {
        String phone = newPhone();
        // The nick name is set on the returned store record before logging in, so the saved
        // profile can only show it if login fetched the profile from the store.
        AccountRoutes.addUser(server, phone, "abc12345", "123456").nick_name = "小周";
        login(phone, "abc12345");
        // The session id saved on the device must equal the one the store holds for this phone.
        assertEquals(server.store.byMobile(phone).ses_id, SharePerfUtils.getUserBean(App.getInstance()).getSes_id());
        assertEquals("小周", SharePerfUtils.getUserInforBean(App.getInstance()).getNick_name());
        assertEquals(phone, SharePerfUtils.getUserInforBean(App.getInstance()).getMobile());
    }

    @Test
    public void smsLoginSendsCodeCountsDownAndLogsIn() {
        String phone = newPhone();
        AccountRoutes.addUser(server, phone, "abc12345", "123456");
        LoginActivity login = smsMode(phone);
        click(login, R.id.tv_send_sms);
        expectToast("验证码获取成功");
        // Right after a code is sent, the send button turns into a countdown that starts at 30
        // seconds.
        assertEquals("30S", text(login, R.id.tv_send_sms));
        // Advancing the main looper by 31 seconds runs the countdown past zero, and the button
        // then offers to resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新发送", text(login, R.id.tv_send_sms));

        // The right code is read back from what the store recorded for this phone under "04".
        type(login, R.id.et_sms_code, server.store.lastSmsCode(phone, "04"));
        click(login, R.id.btn_login);
        // The activity finishes only after the asynchronous answer arrives, so the test polls
        // instead of asserting at once.
        waitUntil(login::isFinishing);
        started(MainActivity.class);
        assertEquals(server.store.byMobile(phone).ses_id, SharePerfUtils.getUserBean(login).getSes_id());
    }

    @Test
    public void loginChecksPhonePasswordCodeAndAgreementFirst() {
        LoginActivity login = start(LoginActivity.class);
        // Seven digits are too few for a phone number, so both login and sending a code stop at
        // the phone check. For comparison, newPhone gives eleven digits, such as 13500001000.
        type(login, R.id.et_phone, "1350000");
        type(login, R.id.et_pwd, "abc12345");
        click(login, R.id.btn_login);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_send_sms);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, newPhone());
        // With a valid phone the check moves on to the password, and abc1234 is one character
        // short of abc12345, which passes.
        type(login, R.id.et_pwd, "abc1234");
        click(login, R.id.btn_login);
        assertEquals("请输入正确密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, "abc12345");
        // The agreement box was never ticked, so the last local check refuses.
        click(login, R.id.btn_login);
        assertEquals("请勾选并查看协议", ShadowToast.getTextOfLatestToast());

        clickText(login.findViewById(R.id.toolbar), "验证码登录");
        // Switching to SMS mode clears the password field, and switching back clears the code
        // field.
        assertEquals("", text(login, R.id.et_pwd));
        // Five digits are too few for a code, so login stops at the local check.
        type(login, R.id.et_sms_code, "12345");
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        clickText(login.findViewById(R.id.toolbar), "密码登录");
        assertTrue(shown(login, R.id.et_pwd));
        assertFalse(shown(login, R.id.ll_sms_code));
        assertEquals("", text(login, R.id.et_sms_code));
        // No attempt logged in, so no user bean is saved.
        assertNull(SharePerfUtils.getUserBean(login));
    }

    @Test
    public void standInRefusesWrongPasswordWrongCodeAndUnknownPhone() {
        String phone = newPhone();
        AccountRoutes.addUser(server, phone, "abc12345", "123456");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "abc54321");
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        // The wrong password passes every local check and is refused by the server.
        click(login, R.id.btn_login);
        expectToast("密码错误");

        clickText(login.findViewById(R.id.toolbar), "验证码登录");
        click(login, R.id.tv_send_sms);
        expectToast("验证码获取成功");
        String code = server.store.lastSmsCode(phone, "04");
        // Types a code that is sure to differ from the recorded one: 000001 if the store recorded
        // 000000, and 000000 otherwise.
        type(login, R.id.et_sms_code, code.equals("000000") ? "000001" : "000000");
        click(login, R.id.btn_login);
        expectToast("验证码错误");

        // Still in SMS mode, a phone with no account gets the unregistered-phone refusal instead
        // of the wrong-code one.
        type(login, R.id.et_phone, newPhone());
        click(login, R.id.btn_login);
        expectToast("该手机号未注册");
        assertFalse(login.isFinishing());
        assertNull(SharePerfUtils.getUserBean(login));
    }

    @Test
    public void nothingIsSentWhenTheFieldsCannotBeEncrypted() {
        String phone = newPhone();
        AccountRoutes.addUser(server, phone, "abc12345", "123456");
        // With the public key cleared before the activity starts, the test expects the generic
        // network-error toast and no saved session.
        AppVariable.RSA_PUBLIC_KEY = ""; // the key setting left empty
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, "abc12345");
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        click(login, R.id.btn_login);
        expectToast("网络异常，请稍后重试");
        assertNull(SharePerfUtils.getUserBean(login));
    }

    /**
     * Opens LoginActivity in SMS-code mode and checks that the code row has replaced the password
     * field. It then fills the phone and ticks the agreement box, so only sending and typing the
     * code remain.
     */
    private static LoginActivity smsMode(String phone) {
        LoginActivity login = start(LoginActivity.class);
        clickText(login.findViewById(R.id.toolbar), "验证码登录");
        assertTrue(shown(login, R.id.ll_sms_code));
        assertFalse(shown(login, R.id.et_pwd));
        type(login, R.id.et_phone, phone);
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        return login;
    }
}
