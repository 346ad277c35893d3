package com.velroria.tcsmk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.server.AccountRoutes;
import com.velroria.tcsmk.server.BackendServer;
import com.velroria.tcsmk.server.Store;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: runs the app on Robolectric against the backend stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = new BackendServer(0).start();
        }
        AppVariable.BASE_URL = server.baseUrl();
        AppVariable.RSA_PUBLIC_KEY = server.publicKey();
        // the app's double-click guard keeps the last click of an earlier test's clock
        ReflectionHelpers.setStaticField(UsualUtils.class, "lastClickTime", 0L);
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast and returns its text. */
    protected static String toast() {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a view after the app's double-click guard has passed. */
    protected static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown();
    }

    /** The activity the app asked to start next (null when none). */
    protected static Intent nextStarted() {
        return shadowOf(App.getInstance()).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(App.getInstance(), type));
    }

    /** A user held by the stand-in and logged in on the app, as LoginActivity leaves it. */
    protected static Store.User loggedIn(String mobile) {
        Store.User u = server.store.byMobile(mobile);
        if (u == null) {
            u = AccountRoutes.addUser(server, mobile, "abc12345", "123456");
        }
        Userbean bean = new Userbean();
        bean.setLogin_name(u.login_name);
        bean.setSes_id(server.store.login(u));
        SharePerfUtils.setUserBean(App.getInstance(), bean);
        return u;
    }
}
