/*
 * Covers account registration, which runs over three screens. SmsActivity takes the phone, SMS
 * code, nick name and login password. SetPayPwdActivity takes a six-digit pay password, and
 * RegisterResultActivity leads back to login. The happy path reads the code the store recorded
 * under "01", then proves the account by logging in and checking the saved user bean and profile.
 * The other tests check each screen's local rules, which stop before a next screen starts, and the
 * server's refusals of a taken phone and a wrong code.
 */
package com.velroria.tcsmk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.user.ui.LoginActivity;
import com.velroria.tcsmk.base.user.ui.RegisterResultActivity;
import com.velroria.tcsmk.base.user.ui.SetPayPwdActivity;
import com.velroria.tcsmk.base.user.ui.SmsActivity;
import com.velroria.tcsmk.server.AccountRoutes;
import com.velroria.tcsmk.server.Store;
import com.velroria.tcsmk.utils.SharePerfUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends UserTest {

    @Test
    public void registerThenLogInWithTheSamePhone() {
        String phone = newPhone();
        LoginActivity login = start(LoginActivity.class);
        // The register link starts the flow while the login screen stays open underneath.
        click(login, R.id.register);
        SmsActivity sms = next(SmsActivity.class);
        type(sms, R.id.phone, phone);
        click(sms, R.id.tv_send_sms);
        expectToast("验证码获取成功");
        assertEquals("30S", text(sms, R.id.tv_send_sms));
        fill(sms, server.store.lastSmsCode(phone, "01"), "阿花", "abc12345");
        click(sms, R.id.btn_next);
        SetPayPwdActivity pay = next(SetPayPwdActivity.class);
        keys(pay, R.id.et_pwd, "135790");
        keys(pay, R.id.et_pwd2, "135790");
        click(pay, R.id.btn_next);
        RegisterResultActivity result = next(RegisterResultActivity.class);
        // The account exists in the store once the pay password step succeeds.
        Store.User u = server.store.byMobile(phone);
        assertEquals("135790", u.pay_pwd);

        click(result, R.id.comfir); // back to the login screen
        // Confirming the result closes all three registration screens but leaves the original
        // login screen open.
        assertTrue(result.isFinishing() && pay.isFinishing() && sms.isFinishing());
        assertFalse(login.isFinishing());
        login(phone, "abc12345");
        // The saved login name must match the one the store gave the new account.
        assertEquals(u.login_name, SharePerfUtils.getUserBean(App.getInstance()).getLogin_name());
        assertEquals("阿花", SharePerfUtils.getUserInforBean(App.getInstance()).getNick_name());
    }

    @Test
    public void firstStepChecksPhoneCodeNickAndPassword() {
        SmsActivity sms = start(SmsActivity.class);
        // With no phone typed yet, asking for a code is refused by the phone check.
        click(sms, R.id.tv_send_sms);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(sms, R.id.phone, newPhone());
        // Each row holds the code, nick name, password and expected toast: a five-digit code, an
        // empty nick name, a seven-character password, and eight equal digits. Each row also
        // repairs the field that the row before it broke.
        String[][] cases = {
                {"12345", "阿花", "abc12345", "请输入验证码"},
                {"123456", "", "abc12345", "请输入昵称"},
                {"123456", "阿花", "abc1234", "请输入8-16位的数字、字母或组合密码"},
                {"123456", "阿花", "11111111", "您输入的密码过于简单,请勿设置数字相同密码，例如：11111111"}};
        for (String[] c : cases) {
            fill(sms, c[0], c[1], c[2]);
            click(sms, R.id.btn_next);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the local refusals starts another screen.
        assertNull(nextStarted());
    }

    @Test
    public void payPasswordMustBeSixDigitsTwiceTheSame() {
        SetPayPwdActivity pay = start(SetPayPwdActivity.class);
        // Five digits are refused. Adding 0 below makes 135790, which passes, so the checks move
        // on to the empty confirmation and then to the mismatch with 135791.
        keys(pay, R.id.et_pwd, "13579");
        click(pay, R.id.btn_next);
        assertEquals("请输入6位支付密码", ShadowToast.getTextOfLatestToast());
        keys(pay, R.id.et_pwd, "0");
        click(pay, R.id.btn_next);
        assertEquals("请确认支付密码", ShadowToast.getTextOfLatestToast());
        keys(pay, R.id.et_pwd2, "135791");
        click(pay, R.id.btn_next);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void standInRefusesTakenPhoneAndWrongCode() {
        String taken = newPhone();
        AccountRoutes.addUser(server, taken, "abc12345", "123456");
        SmsActivity sms = start(SmsActivity.class);
        type(sms, R.id.phone, taken);
        click(sms, R.id.tv_send_sms);
        // A phone that already has an account is refused as soon as a code is asked for.
        expectToast("该手机号已注册");

        String phone = newPhone();
        type(sms, R.id.phone, phone);
        click(sms, R.id.tv_send_sms);
        expectToast("验证码获取成功");
        // Picks a code that is sure to differ from the recorded one.
        fill(sms, server.store.lastSmsCode(phone, "01").equals("000000") ? "000001" : "000000", "阿花", "abc12345");
        click(sms, R.id.btn_next);
        SetPayPwdActivity pay = next(SetPayPwdActivity.class);
        keys(pay, R.id.et_pwd, "135790");
        keys(pay, R.id.et_pwd2, "135790");
        click(pay, R.id.btn_next);
        // The wrong code still lets the flow reach SetPayPwdActivity; it is refused only when the
        // pay password is submitted.
        expectToast("验证码错误");
        // No account is created and no result screen opens.
        assertNull(server.store.byMobile(phone));
        assertNull(nextStarted());
    }

    /**
     * Fills the code, nick name and login password fields of the first step; the phone is typed
     * separately.
     */
    private static void fill(SmsActivity sms, String code, String nick, String pwd) {
        type(sms, R.id.et_sms_code, code);
        type(sms, R.id.nick, nick);
        type(sms, R.id.pwd, pwd);
    }
}
