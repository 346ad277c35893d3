package com.velroria.tcsmk.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.velroria.tcsmk.AppTest;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.base.user.ui.LoginActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Helpers of the account tests; their phone numbers start 1350000. */
abstract class UserTest extends AppTest {
    private static int last = 1000;

    /** A phone number no other test in this JVM has used. */
    static String newPhone() {
        return "1350000" + last++;
    }

    /** Waits for a toast with this text (answers come from the stand-in). */
    static void expectToast(String msg) {
        try {
            waitUntil(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(msg, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps the field, types the digits on the secure keyboard it shows and confirms. */
    static void keys(Activity activity, int field, String digits) {
        click(activity, field);
        View keyboard = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char c : digits.toCharArray()) keyboard.findViewWithTag(String.valueOf(c)).performClick();
        keyboard.findViewWithTag("confirm").performClick();
    }

    /** Taps the view showing this text (the title bar's right text, dialog buttons). */
    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Waits until the app starts an activity and checks it is of this type. */
    static Intent started(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** The activity the app starts next, run. */
    static <T extends Activity> T next(Class<T> type) {
        return start(type, started(type));
    }

    /** Logs in by password on LoginActivity and checks it opens MainActivity. */
    static void login(String phone, String pwd) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, pwd);
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        started(MainActivity.class);
    }
}
