/*
 * Walks through changing and resetting both the login password and the pay password, and checks
 * the screens' local input rules as well as the server's refusals. Accounts come from
 * AccountRoutes.addUser or from loggedIn. A success is proven by logging in again with the new
 * login password, or by reading pay_pwd on the store record, which the server updates in place.
 * Login passwords are typed into plain fields, while pay passwords go through keys on the secure
 * number keyboard. The reset screens need an SMS code, which is read from the store under "02"
 * once the countdown shows the send went through.
 */
package com.velroria.tcsmk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.user.ui.ChangePayPwdActivity;
import com.velroria.tcsmk.base.user.ui.ChangePwdActivity;
import com.velroria.tcsmk.base.user.ui.LoginActivity;
import com.velroria.tcsmk.base.user.ui.ReSetPayPwdActivity;
import com.velroria.tcsmk.base.user.ui.ReSetPwdActivity;
import com.velroria.tcsmk.base.user.ui.SafeActivity;
import com.velroria.tcsmk.server.AccountRoutes;
import com.velroria.tcsmk.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PasswordTest extends UserTest {

    @Test
    public void resetLoginPasswordFromLoginThenLogInWithTheNewOne() {
        String phone = newPhone();
        AccountRoutes.addUser(server, phone, "abc12345", "123456");
        // The reset link on the login screen must start ReSetPwdActivity as the next activity.
        click(start(LoginActivity.class), R.id.reset_pwd);
        ReSetPwdActivity reset = next(ReSetPwdActivity.class);
        type(reset, R.id.phone, phone);
        click(reset, R.id.tv_send_sms);
        // No toast is awaited here; the countdown text appearing is taken as the sign that the
        // code was sent.
        waitUntil(() -> text(reset, R.id.tv_send_sms).equals("30S"));
        type(reset, R.id.et_sms_code, server.store.lastSmsCode(phone, "02"));
        type(reset, R.id.new_pwd, "xyz98765");
        type(reset, R.id.old_pwd2, "xyz98765");
        click(reset, R.id.comfir);
        // Each poll moves the main looper on by half a second, so the screen's delayed finish is
        // eventually reached.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the screen waits 2 s
            return reset.isFinishing();
        });
        // The success toast is read only after the screen finishes, as the latest toast shown.
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        started(LoginActivity.class);
        // Logging in with the new password proves the reset reached the store.
        login(phone, "xyz98765");
    }

    @Test
    public void changeLoginPasswordFromSafeThenLogInWithTheNewOne() {
        String phone = newPhone();
        loggedIn(phone);
        SafeActivity safe = start(SafeActivity.class);
        click(safe, R.id.change_pwd);
        ChangePwdActivity change = next(ChangePwdActivity.class);
        type(change, R.id.old_pwd, "abc12345");
        type(change, R.id.new_pwd, "new12345");
        type(change, R.id.old_pwd2, "new12345");
        click(change, R.id.comfir);
        expectToast("密码修改成功");
        // A changed login password closes both the change screen and the safety screen and opens
        // login, so the user has to sign in again.
        assertTrue(change.isFinishing() && safe.isFinishing());
        started(LoginActivity.class);
        login(phone, "new12345");
    }

    @Test
    public void changePayPasswordFromSafe() {
        Store.User u = loggedIn(newPhone());
        click(start(SafeActivity.class), R.id.change_deal_pwd);
        ChangePayPwdActivity change = next(ChangePayPwdActivity.class);
        // Pay passwords are six digits typed on the secure keyboard, not into the field.
        keys(change, R.id.old_pwd, "123456");
        keys(change, R.id.new_pwd, "975310");
        keys(change, R.id.old_pwd2, "975310");
        click(change, R.id.comfir);
        expectToast("密码修改成功");
        assertTrue(change.isFinishing());
        // u is the store's own record, so it shows the new pay password directly.
        assertEquals("975310", u.pay_pwd);
    }

    @Test
    public void resetPayPasswordFromChangePayPassword() {
        String phone = newPhone();
        Store.User u = loggedIn(phone);
        click(start(ChangePayPwdActivity.class), R.id.reset);
        ReSetPayPwdActivity reset = next(ReSetPayPwdActivity.class);
        type(reset, R.id.phone, phone);
        click(reset, R.id.tv_send_sms);
        waitUntil(() -> text(reset, R.id.tv_send_sms).equals("30S"));
        type(reset, R.id.et_sms_code, server.store.lastSmsCode(phone, "02"));
        keys(reset, R.id.new_pwd, "864200");
        keys(reset, R.id.old_pwd2, "864200");
        click(reset, R.id.comfir);
        expectToast("密码修改成功");
        assertTrue(reset.isFinishing());
        assertEquals("864200", u.pay_pwd);
    }

    @Test
    public void loginPasswordChecksAndStandInRefusals() {
        String phone = newPhone();
        loggedIn(phone);
        ChangePwdActivity change = start(ChangePwdActivity.class);
        // Each row holds the old password, the new one, the confirmation and the expected toast.
        // The fields are retyped on every pass, so each row trips only its own check: a
        // seven-character old password, a seven-character new one, eight equal digits, an empty
        // confirmation, and a mismatch.
        String[][] cases = {
                {"abc1234", "new12345", "new12345", "请填写正确8位旧密码"},
                {"abc12345", "new1234", "new12345", "请输入8-16位的数字、字母或组合密码"},
                {"abc12345", "88888888", "88888888", "您输入的密码过于简单,请勿设置数字相同密码，例如：11111111"},
                {"abc12345", "new12345", "", "请确认密码"},
                {"abc12345", "new12345", "new54321", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            type(change, R.id.old_pwd, c[0]);
            type(change, R.id.new_pwd, c[1]);
            type(change, R.id.old_pwd2, c[2]);
            click(change, R.id.comfir);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Once the confirmation matches, a wrong old password passes the local checks and is
        // refused by the server, which leaves the screen open.
        type(change, R.id.old_pwd2, "new12345");
        type(change, R.id.old_pwd, "abc54321");
        click(change, R.id.comfir);
        expectToast("原密码错误");
        assertFalse(change.isFinishing());
        // The reset link on this screen also leads to ReSetPwdActivity.
        click(change, R.id.reset);
        started(ReSetPwdActivity.class);

        ReSetPwdActivity reset = start(ReSetPwdActivity.class);
        // An unregistered phone is refused as soon as a code is asked for.
        type(reset, R.id.phone, newPhone());
        click(reset, R.id.tv_send_sms);
        expectToast("该手机号未注册");
        type(reset, R.id.phone, phone);
        // No code was sent for this phone, so 123456 can only be wrong. The mismatch check fires
        // first, locally, and the server refuses the code only once both passwords agree.
        type(reset, R.id.et_sms_code, "123456");
        type(reset, R.id.new_pwd, "xyz98765");
        type(reset, R.id.old_pwd2, "xyz98766");
        click(reset, R.id.comfir);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.old_pwd2, "xyz98765");
        click(reset, R.id.comfir);
        expectToast("验证码错误");
        // The failed reset leaves the login password as it was when the account was made.
        assertEquals("abc12345", server.store.byMobile(phone).pwd);
    }

    @Test
    public void payPasswordChecksAndStandInRefusals() {
        Store.User u = loggedIn(newPhone());
        ChangePayPwdActivity change = start(ChangePayPwdActivity.class);
        // Five digits are too few for the old pay password.
        keys(change, R.id.old_pwd, "12345");
        click(change, R.id.comfir);
        assertEquals("请填写旧密码", ShadowToast.getTextOfLatestToast());
        // The test expects earlier digits on a field to stay, so adding 7 to 12345 gives the six
        // digits 123457, and the check moves on to the new password.
        keys(change, R.id.old_pwd, "7");
        click(change, R.id.comfir);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        keys(change, R.id.new_pwd, "975310");
        click(change, R.id.comfir);
        assertEquals("请确认密码", ShadowToast.getTextOfLatestToast());
        keys(change, R.id.old_pwd2, "975311");
        click(change, R.id.comfir);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // A fresh screen starts with empty fields, so the full-length entries below get past the
        // local checks.
        change = start(ChangePayPwdActivity.class);
        // 654321 differs from the account's pay password 123456, so the server refuses it and
        // pay_pwd stays unchanged.
        keys(change, R.id.old_pwd, "654321");
        keys(change, R.id.new_pwd, "975310");
        keys(change, R.id.old_pwd2, "975310");
        click(change, R.id.comfir);
        expectToast("原支付密码错误");
        assertEquals("123456", u.pay_pwd);

        ReSetPayPwdActivity reset = start(ReSetPayPwdActivity.class);
        type(reset, R.id.phone, u.mobile);
        type(reset, R.id.et_sms_code, "123456");
        keys(reset, R.id.new_pwd, "86420");
        click(reset, R.id.comfir);
        assertEquals("请输入新的支付密码", ShadowToast.getTextOfLatestToast());
        // Adding 0 to 86420 makes 864200, which is six digits, so the next thing missing is the
        // confirmation.
        keys(reset, R.id.new_pwd, "0");
        click(reset, R.id.comfir);
        assertEquals("请确认支付密码", ShadowToast.getTextOfLatestToast());
        keys(reset, R.id.old_pwd2, "864201");
        click(reset, R.id.comfir);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }
}
