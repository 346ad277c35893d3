/*
 * Tests the account screens reached from `MainActivity`'s mine tab: head image upload from gallery
 * or camera, nickname and phone changes, account cancel, logout, the security and pay settings
 * entries, and the guest and verified-user views. `openMine` and `openAccount` log in the `user`
 * field's account, start `MainActivity`, switch to the mine tab and open `AccountManageActivity`,
 * leaving `user` and `main` set for the test's checks. `user` is the server's own `Store.User`
 * record, so server-side changes appear in its fields. The picture tests answer the library's
 * result intent themselves with random bytes written to a cache file, then fetch the uploaded URL
 * and compare the bytes.
 */
package com.velroria.tcsmk.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.base.home.ui.MineFragment;
import com.velroria.tcsmk.base.user.ui.AccountCancelActivity;
import com.velroria.tcsmk.base.user.ui.AccountCancelMessageActivity;
import com.velroria.tcsmk.base.user.ui.AccountCancelResultAcivity;
import com.velroria.tcsmk.base.user.ui.AccountManageActivity;
import com.velroria.tcsmk.base.user.ui.AuthMessageActivity;
import com.velroria.tcsmk.base.user.ui.ChangePayPwdActivity;
import com.velroria.tcsmk.base.user.ui.ChangePhoneActivity;
import com.velroria.tcsmk.base.user.ui.ChangePwdActivity;
import com.velroria.tcsmk.base.user.ui.LoginActivity;
import com.velroria.tcsmk.base.user.ui.PaySettingActivity;
import com.velroria.tcsmk.base.user.ui.PaySettingEditActivity;
import com.velroria.tcsmk.base.user.ui.SafeActivity;
import com.velroria.tcsmk.server.AccountRoutes;
import com.velroria.tcsmk.server.Store;
import com.velroria.tcsmk.utils.SharePerfUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Consumer;

public class AccountTest extends UserTest {
    /**
     * Set either by the test or by `openMine`; when a test sets it first, `openMine` logs that
     * same user in.
     */
    private Store.User user;
    /**
     * The main screen from `openMine`; the cancel and logout tests check that it finishes.
     */
    private MainActivity main;

    @Test
    public void headImageFromTheGalleryIsUploaded() throws Exception {
        AccountManageActivity account = openAccount();
        // Storage permissions are granted so that the gallery choice starts the picker.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        headSheet(account, R.id.tv_take_photo);
        LocalMedia media = new LocalMedia();
        // This path points nowhere; because the item is marked compressed, the app reads the
        // compress path, and `picked` sets that to a real file.
        media.setPath("/nowhere/original.jpg");
        media.setCompressed(true);
        picked(account, PictureConfig.CHOOSE_REQUEST, media, media::setCompressPath);
    }

    @Test
    public void headImageFromTheCameraNeedsAllFilesAccess() throws Exception {
        AccountManageActivity account = openAccount();
        // An external directory gives the camera choice a storage location.
        ShadowEnvironment.addExternalDir("sdcard");
        // With all-files access ignored, the camera choice asks for it in a dialog instead of
        // starting the picker.
        allFilesAccess(AppOpsManager.MODE_IGNORED);
        Dialog before = ShadowDialog.getLatestDialog();
        headSheet(account, R.id.tv_camera);
        assertNull(nextStarted());
        Dialog ask = ShadowDialog.getLatestDialog(); // asks for the access in the settings
        // Comparing against the earlier dialog proves that a new dialog appeared, not an older one
        // left showing.
        assertTrue(ask != before && ask.isShowing());
        clickText(ask.getWindow().getDecorView(), "取消");
        // Once access is allowed, the same choice starts the camera request.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        headSheet(account, R.id.tv_camera);
        LocalMedia media = new LocalMedia();
        // A camera result carries its file in the plain path, not the compress path.
        picked(account, PictureConfig.REQUEST_CAMERA, media, media::setPath);
    }

    @Test
    public void headImageFromTheCameraBelowApi30() throws Exception {
        AccountManageActivity account = openAccount();
        int sdk = Build.VERSION.SDK_INT;
        // `SDK_INT` is set to 29 only around the click, so the camera choice runs without the
        // all-files access step.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            headSheet(account, R.id.tv_camera);
        } finally {
            // The static field is restored in `finally`, because it would otherwise stay at 29 for
            // later tests in the same process.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        LocalMedia media = new LocalMedia();
        picked(account, PictureConfig.REQUEST_CAMERA, media, media::setPath);
    }

    @Test
    public void accountScreensWithoutAStoredProfile() throws Exception {
        user = loggedIn(newPhone()); // U004's profile not kept yet
        AccountCancelMessageActivity message = start(AccountCancelMessageActivity.class);
        // An unverified user gets neither the name row nor the ID row.
        assertFalse(shown(message, R.id.realtive_name) || shown(message, R.id.realtive_cert));
        AccountManageActivity account = start(AccountManageActivity.class);
        click(account, R.id.nick);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.nick)).setText("小蓝");
        ShadowDialog.getLatestDialog().findViewById(R.id.but).performClick();
        // After the expected toast, `settle` lets any later answers arrive; the check below then
        // shows that no other toast replaced the success one.
        expectToast("昵称修改成功");
        settle();
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小蓝", text(account, R.id.nick));

        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        headSheet(account, R.id.tv_take_photo);
        LocalMedia media = new LocalMedia();
        media.setCompressed(true);
        // The item has no path yet; `answerPicker` points its compress path at the written file.
        byte[] picture = answerPicker(account, PictureConfig.CHOOSE_REQUEST, media, media::setCompressPath);
        // The toast is reset so that only toasts raised during the upload can be seen below.
        ShadowToast.reset();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the upload's loading dialog
        // No toast during the upload means none of its error messages were shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The server sets `pic_url` when it stores the upload, and fetching that URL returns the
        // uploaded bytes.
        try (InputStream in = new URL(user.pic_url).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
    }

    @Test
    public void nicknameIsChanged() {
        AccountManageActivity account = openAccount();
        click(account, R.id.nick);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.but).performClick();
        // Submitting with an empty field only toasts and leaves the dialog open for the retry
        // below.
        assertEquals("请输入修改的昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.nick)).setText("小蓝");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.but).performClick();
        // A successful change closes the dialog.
        assertFalse(dialog.isShowing());
        expectToast("昵称修改成功");
        assertEquals("小蓝", text(account, R.id.nick));
        // The new nickname reaches both the locally stored profile and the server record.
        assertEquals("小蓝", SharePerfUtils.getUserInforBean(account).getNick_name());
        assertEquals("小蓝", user.nick_name);
    }

    @Test
    public void phoneIsChangedWithACodeSentToTheNewNumber() {
        AccountManageActivity account = openAccount();
        click(account, R.id.change_phone);
        ChangePhoneActivity change = next(ChangePhoneActivity.class);
        String fresh = newPhone();
        // The old number has to match the logged-in user.
        type(change, R.id.phone, user.mobile);
        type(change, R.id.new_phone, fresh);
        click(change, R.id.tv_send_sms);
        expectToast("验证码已发送");
        // The code is read from what the server recorded for the new number, which shows that it
        // went there and not to the old one.
        type(change, R.id.et_sms_code, server.store.lastSmsCode(fresh, "03"));
        click(change, R.id.comfir);
        expectToast("手机号修改成功");
        assertTrue(change.isFinishing());
        // The server record now carries the new number.
        assertEquals(fresh, user.mobile);
        // MainActivity reads the profile again on the RefreshEvent
        waitUntil(() -> fresh.equals(SharePerfUtils.getUserInforBean(main).getMobile()));
    }

    @Test
    public void accountIsCancelled() {
        AccountManageActivity account = openAccount();
        click(account, R.id.cancel_accout);
        AccountCancelMessageActivity message = next(AccountCancelMessageActivity.class);
        // The nickname comes from `openMine`.
        assertEquals("阿明", text(message, R.id.nick));
        assertEquals(user.mobile, text(message, R.id.phone));
        // The user is not verified, so the name and ID rows stay hidden.
        assertFalse(shown(message, R.id.realtive_name) || shown(message, R.id.realtive_cert));
        click(message, R.id.comfir);
        AccountCancelActivity cancel = next(AccountCancelActivity.class);
        click(cancel, R.id.comfir);
        AccountCancelResultAcivity result = next(AccountCancelResultAcivity.class);
        // Cancelling deletes the server record and clears both stored beans.
        assertNull(server.store.byMobile(user.mobile));
        assertNull(SharePerfUtils.getUserBean(result));
        assertNull(SharePerfUtils.getUserInforBean(result));

        click(result, R.id.comfir);
        // The result's confirm finishes this whole stack of screens and starts `MainActivity`
        // fresh.
        assertTrue(result.isFinishing() && account.isFinishing() && main.isFinishing());
        started(MainActivity.class);
    }

    @Test
    public void logoutForgetsTheUserAndOpensLogin() {
        AccountManageActivity account = openAccount();
        click(account, R.id.checkout);
        // Logging out clears both the login bean and the profile bean.
        assertNull(SharePerfUtils.getUserBean(account));
        assertNull(SharePerfUtils.getUserInforBean(account));
        assertTrue(account.isFinishing() && main.isFinishing());
        started(LoginActivity.class);
    }

    @Test
    public void securityCentreAndPaySettingsFromMine() {
        openMine();
        click(main, R.id.rl_safe);
        SafeActivity safe = next(SafeActivity.class);
        click(safe, R.id.auth);
        started(AuthMessageActivity.class);
        click(safe, R.id.change_pwd);
        started(ChangePwdActivity.class);
        click(safe, R.id.change_deal_pwd);
        started(ChangePayPwdActivity.class);

        click(main, R.id.rl_pay_setting);
        PaySettingActivity pay = next(PaySettingActivity.class);
        click(pay, R.id.change_pay_sx);
        // The edit screen shows its list.
        assertTrue(shown(next(PaySettingEditActivity.class), R.id.recyclerView));
    }

    @Test
    public void verifiedUserSeesNameAndCertAndIsNotSentToVerifyAgain() {
        // The user is created on the server and marked verified before `openMine`, which then logs
        // in this number instead of creating a new user.
        user = AccountRoutes.addUser(server, newPhone(), "abc12345", "123456");
        user.verify = "1";
        user.name = "王明";
        user.cert_no = "11010519491231002X";
        openMine();
        click(start(SafeActivity.class), R.id.auth);
        // For a verified user the auth entry only toasts; the null check at the end confirms that
        // nothing was started.
        assertEquals("您已经完成实名认证", ShadowToast.getTextOfLatestToast());
        AccountCancelMessageActivity message = start(AccountCancelMessageActivity.class);
        assertEquals("王明", text(message, R.id.name));
        assertEquals("11010519491231002X", text(message, R.id.cert));
        // A verified user sees the name and ID rows instead of the nickname row.
        assertFalse(shown(message, R.id.realtive_nick));
        assertNull(nextStarted());
    }

    @Test
    public void mineAsksAGuestToLogIn() {
        // No user is logged in here.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_user);
        assertEquals("未登录", mineText(main, R.id.nick));
        click(main, R.id.rl_user);
        // For a guest, the user row shows a login dialog instead of opening the account screen.
        assertNull(nextStarted());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去登录");
        started(LoginActivity.class);
    }

    @Test
    public void changePhoneChecksItsFieldsAndTheStandInRefusesATakenNumber() {
        // This user's number serves as the already-registered number at the end.
        Store.User other = AccountRoutes.addUser(server, newPhone(), "abc12345", "123456");
        loggedIn(newPhone());
        ChangePhoneActivity change = start(ChangePhoneActivity.class);
        // Each click toasts about the first field that fails its check, so filling the fields one
        // by one walks through the messages in order.
        click(change, R.id.tv_send_sms);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        click(change, R.id.comfir);
        assertEquals("请输入正确原手机号", ShadowToast.getTextOfLatestToast());
        type(change, R.id.phone, newPhone());
        click(change, R.id.tv_send_sms); // the code goes to the new number, still empty
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // A five-digit code still gets the code message, while six digits pass that check.
        type(change, R.id.et_sms_code, "12345");
        click(change, R.id.comfir);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_sms_code, "123456");
        click(change, R.id.comfir);
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
        // The server refuses to send a code to a number that already belongs to a user.
        type(change, R.id.new_phone, other.mobile);
        click(change, R.id.tv_send_sms);
        expectToast("该手机号已注册");
    }

    @Test
    public void leavingChangePhoneWhileItsRequestRuns() {
        Store.User u = loggedIn(newPhone());
        String fresh = newPhone();
        // The main looper runs on the test thread, so an exception from a late callback reaches
        // this thread's handler, which is swapped to record it instead.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        Throwable[] crash = new Throwable[1];
        main.setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            // The activity is built directly so that the test can destroy it while its request is
            // still running.
            ActivityController<ChangePhoneActivity> screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup();
            type(screen.get(), R.id.phone, u.mobile);
            type(screen.get(), R.id.new_phone, fresh);
            screen.get().findViewById(R.id.tv_send_sms).performClick();
            screen.pause().stop().destroy();
            // The test waits until the server has handled the request, then lets its answer reach
            // the destroyed screen.
            waitUntil(() -> server.store.lastSmsCode(fresh, "03") != null);
            settle();
        } finally {
            // The original handler comes back even if waiting fails.
            main.setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
    }

    /**
     * Sets the all-files access app-op for this app's uid and package, which is what the app's
     * access check reads.
     */
    private static void allFilesAccess(int mode) {
        shadowOf(App.getInstance().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), App.getInstance().getPackageName(), mode);
    }

    /**
     * The head image opens a popup window, and the chosen entry is clicked inside it.
     */
    private static void headSheet(AccountManageActivity account, int choice) {
        click(account, R.id.head_img);
        shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
    }

    /** Answers the picker (as answerPicker) and checks the upload reaches the stored profile. */
    private void picked(AccountManageActivity account, int requestCode, LocalMedia media, Consumer<String> setPath) throws Exception {
        byte[] picture = answerPicker(account, requestCode, media, setPath);
        // `pic_url` stays empty until the upload is answered.
        waitUntil(() -> !SharePerfUtils.getUserInforBean(account).getPic_url().isEmpty());
        String url = SharePerfUtils.getUserInforBean(account).getPic_url();
        // The stored profile and the server record have to name the same URL.
        assertEquals(user.pic_url, url);
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
    }

    /** Answers the picker the way the library does, with a picture at the path the app reads; returns the picture. */
    private static byte[] answerPicker(AccountManageActivity account, int requestCode, LocalMedia media, Consumer<String> setPath) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(requestCode, pick.requestCode);
        // The 3000 bytes are seeded by the request code, so each request kind gets a repeatable
        // picture.
        byte[] picture = new byte[3000];
        new Random(requestCode).nextBytes(picture);
        File file = new File(account.getCacheDir(), "picked.jpg");
        Files.write(file.toPath(), picture);
        // `setPath` writes the file's path to whichever field the app reads: the compress path for
        // gallery picks, the plain path for the camera.
        setPath.accept(file.getPath());
        // `PictureSelector.putIntentResult` builds the result intent in the same form the library
        // itself returns.
        shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        return picture;
    }

    /** Gives pending answers time to arrive (for checks that something did not happen). */
    private static void settle() {
        // The 1.5 seconds are wall-clock time, not looper time, because the server answers in real
        // time.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** A logged-in user (nickname 阿明) on MainActivity's "我的" tab. */
    private void openMine() {
        // A user set by the test is logged in again; otherwise a new one is created.
        if (user == null) user = loggedIn(newPhone());
        else loggedIn(user.mobile);
        // The nickname is set on the server record before `MainActivity` loads the profile, so
        // every screen shows it.
        user.nick_name = "阿明";
        main = start(MainActivity.class);
        // The profile is loaded asynchronously after the main screen starts.
        waitUntil(() -> SharePerfUtils.getUserInforBean(main) != null);
        // This click switches to the mine tab.
        click(main, R.id.tv_user);
        assertEquals(user.mobile, mineText(main, R.id.phone));
    }

    private AccountManageActivity openAccount() {
        openMine();
        click(main, R.id.rl_user);
        AccountManageActivity account = next(AccountManageActivity.class);
        assertEquals("阿明", text(account, R.id.nick));
        assertEquals(user.mobile, text(account, R.id.phone));
        return account;
    }

    private static String mineText(MainActivity main, int id) {
        // The mine fragment is searched for by type because it is not the first fragment; the home
        // fragment comes first.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return ((TextView) f.getView().findViewById(id)).getText().toString();
        }
        throw new AssertionError("no MineFragment");
    }
}
