package com.velroria.tcsmk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.tools.DoubleUtils;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.charge.bean.ChargeOrderReq;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.base.home.adapter.HomeMenuAdapter;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.home.bean.HomeBean;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.server.AccountRoutes;
import com.velroria.tcsmk.server.BackendServer;
import com.velroria.tcsmk.server.ChargeRoutes;
import com.velroria.tcsmk.server.Store;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: runs the app on Robolectric against the backend stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so it is started once and reused by later tests; port 0 lets it take any free port.
     */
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
        // and so does the picture selector's guard, which reads the wall clock
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, not looper time, because answers come from real threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the tasks other threads have posted so far, so their callbacks take effect
            // before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // Gives background threads time to answer instead of spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast and returns its text. */
    protected static String toast() {
        // A toast shown earlier in the test also counts; toastOf resets first to wait for a new
        // one.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast that the action makes. */
    protected static String toastOf(Runnable action) {
        ShadowToast.reset();
        action.run();
        return toast();
    }

    /** Clicks a view after the app's double-click guard has passed. */
    protected static void click(Activity activity, int id) {
        // Moves the looper clock a second on, past the app's double-click guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        // Runs what the click posted.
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
        // False for a missing view, and for one hidden by itself or by a parent.
        return v != null && v.isShown();
    }

    /** The activity the app asked to start next (null when none). */
    protected static Intent nextStarted() {
        // Taking the intent removes it, so each started activity is returned once.
        return shadowOf(App.getInstance()).getNextStartedActivity();
    }

    /** Waits until the app starts an activity and returns its intent. */
    protected static Intent started() {
        Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda. It is kept in the same call that takes
        // it, or it would be lost.
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Waits until the app starts an activity and checks it is of this type. */
    protected static Intent started(Class<? extends Activity> type) {
        Intent intent = started();
        // The intent is already taken by then, so a mismatch can't be retried.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the app starts next, run. */
    protected static <T extends Activity> T next(Class<T> type) {
        return start(type, started(type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start, post-create, resume and visible.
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

    /** A logged-in user (as loggedIn) whose name and ID are verified, as U014 leaves it. */
    protected static Store.User verified(String mobile, String name, String certNo) {
        Store.User u = loggedIn(mobile);
        u.name = name;
        u.cert_no = certNo;
        u.verify = "1";
        return u;
    }

    /** GB 11643 check character added to 17 digits. */
    protected static String cert(String digits) {
        // digits needs at least 17 digits. Only the first 17 are weighed, and nothing checks they
        // are digits.
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (digits.charAt(i) - '0') * w[i];
        // For example, 1 followed by 16 zeros sums to 7, and 7 % 11 = 7 gives '5'. Remainder 2
        // gives 'X'.
        return digits + "10X98765432".charAt(sum % 11);
    }

    /** U004 into the stored profile, as the home screen does. */
    protected static void profile() {
        HomeAdReq req = new HomeAdReq();
        req.setLogin_name(SharePerfUtils.getUserBean(App.getInstance()).getLogin_name());
        // Blocks on the call; first() throws if the answer stream ends empty.
        SharePerfUtils.setUserInforBean(App.getInstance(), Api.getCommonApi().queryMessage(req).toBlocking().first().getData());
    }

    /** A recharge (fen) of the card ordered through the app's Api and paid (as the payment notice does); returns its id. */
    protected static String paidRecharge(String cardNo, long fen, String trType) {
        ChargeOrderReq req = new ChargeOrderReq();
        req.setLogin_name(SharePerfUtils.getUserBean(App.getInstance()).getLogin_name());
        req.setOrder_type("CHG");
        req.setTr_type(trType);
        req.setCard_no(cardNo);
        // The amount goes as fen text, so 1000 fen (ten yuan) is sent as "1000".
        req.setTr_amt(String.valueOf(fen));
        req.setPay_channel("ALIPAY");
        String id = Api.getCommonApi().chargeOrder(req).toBlocking().first().getData().getOrder_id();
        ChargeRoutes.markPaid(server, id);
        return id;
    }

    /** The home screen once U004's profile is kept and the menus are rebuilt from it. */
    protected static MainActivity home() {
        MainActivity main = start(MainActivity.class);
        // Waits for U004's answer to be stored.
        waitUntil(() -> SharePerfUtils.getUserInforBean(main) != null);
        // Switching to the life tab and back rebuilds the menus from that profile.
        click(main, R.id.tv_life);
        click(main, R.id.tv_home);
        return main;
    }

    /** Taps the home menu entry of this function code. */
    protected static void clickMenu(MainActivity main, String funcCode) {
        RecyclerView menu = main.findViewById(R.id.rv_meun);
        List<HomeBean> beans = ((HomeMenuAdapter) menu.getAdapter()).getData();
        // Clicks every entry with the code, so a duplicated code is clicked twice; if none
        // matches, nothing is clicked.
        for (int i = 0; i < beans.size(); i++) if (funcCode.equals(beans.get(i).getFunc_code())) clickItem(menu, i);
    }

    /** A row of the list once it is laid out on a phone-sized screen. */
    protected static View item(RecyclerView list, int position) {
        // Scrolls first so the row gets a view holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitUntil(() -> {
            // 1080 px wide and at most 7680 px (four 1920 px screens) high. Layout is redone on
            // each poll because rows may arrive late.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a row after the app's double-click guard has passed. */
    protected static void clickItem(RecyclerView list, int position) {
        // The same one-second step as in click(), for the same guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        item(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String itemText(RecyclerView list, int position, int id) {
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    /** Waits for a view of the newest window (popup) holding it. */
    protected static View popup(Activity a, int id) {
        View[] found = new View[1];
        waitUntil(() -> {
            List<View> roots = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
            // Windows are listed oldest first, so searching backwards finds the view in the
            // topmost one.
            for (int i = roots.size() - 1; i >= 0 && found[0] == null; i--) found[0] = roots.get(i).findViewById(id);
            return found[0] != null;
        });
        return found[0];
    }

    /** Types digits on the secure keyboard once it shows. */
    protected static void typePin(String digits) {
        // Keys carry their digit as a tag; key "0" being present means the keyboard is laid out.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("0") != null);
        View keys = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only digits may be passed. Any other character finds no key, and the click throws
        // NullPointerException.
        for (char c : digits.toCharArray()) keys.findViewWithTag(String.valueOf(c)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the QR code the screen shows in code_img, or null while none is drawn. */
    protected static String qr(Activity screen) {
        // A placeholder or empty image is not a bitmap and counts as no code yet.
        if (!(((ImageView) screen.findViewById(R.id.code_img)).getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap b = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.code_img)).getDrawable()).getBitmap();
        if (b == null) return null;
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
            // PURE_BARCODE tells ZXing the image holds only the code, which fits a generated
            // bitmap.
            return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            // A drawn bitmap with no readable code fails the test rather than returning null.
            throw new AssertionError(e);
        }
    }
}
