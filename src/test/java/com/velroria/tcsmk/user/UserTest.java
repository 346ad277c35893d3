package com.velroria.tcsmk.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
    /**
     * Shared by every test in the JVM. The first number is "1350000" + 1000 = 13500001000, eleven
     * digits until last passes 9999.
     */
    private static int last = 1000;

    /** A phone number no other test in this JVM has used. */
    static String newPhone() {
        return "1350000" + last++;
    }

    /** Waits for a toast with this text (answers come from the stand-in). */
    static void expectToast(String msg) {
        try {
            // If the wait gives up, compare again so that the failure shows the latest toast.
            waitUntil(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(msg, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps the field, types the digits on the secure keyboard it shows and confirms. */
    static void keys(Activity activity, int field, String digits) {
        click(activity, field);
        typePin(digits);
        // Confirm on the latest dialog, the keyboard that the tap on the field opened.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("confirm").performClick();
    }

    /** Taps the view showing this text (the title bar's right text, dialog buttons). */
    static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match. It throws if no view shows the text.
        found.get(0).performClick();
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
