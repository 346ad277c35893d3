package com.velroria.tcsmk.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.velroria.tcsmk.AppTest;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.cardmanage.bean.AC06Req;
import com.velroria.tcsmk.base.cardmanage.bean.BlindCardReq;
import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardReq;
import com.velroria.tcsmk.base.charge.bean.ChargeOrderReq;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.server.CardRoutes;
import com.velroria.tcsmk.server.ChargeRoutes;
import com.velroria.tcsmk.server.Store;
import com.velroria.tcsmk.utils.SharePerfUtils;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** Setup shared by the card tests: users, cards and orders made through the app's own Api calls. */
abstract class CardTestBase extends AppTest {
    private static int seq;

    /** A new logged-in user (phone 13800008xxx) with the app's profile stored; verified as U014 leaves it. */
    static Store.User user(boolean verified) {
        String n = String.format("%03d", ++seq);
        Store.User u = loggedIn("13800008" + n);
        if (verified) {
            u.name = "卡测" + n;
            u.cert_no = cert("33109919900808" + n);
            u.verify = "1";
        }
        profile();
        return u;
    }

    /** GB 11643 check character added to 17 digits. */
    static String cert(String digits) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (digits.charAt(i) - '0') * w[i];
        return digits + "10X98765432".charAt(sum % 11);
    }

    /** U004 into the stored profile, as the home screen does. */
    static void profile() {
        HomeAdReq req = new HomeAdReq();
        req.setLogin_name(SharePerfUtils.getUserBean(App.getInstance()).getLogin_name());
        SharePerfUtils.setUserInforBean(App.getInstance(), Api.getCommonApi().queryMessage(req).toBlocking().first().getData());
    }

    /** A citizen card in the user's name, issued by the back office on a first-card application; returns its number. */
    static String issueCitizenCard(Store.User u) {
        AC06Req req = new AC06Req();
        req.setLogin_name(u.login_name);
        req.setCard_type("200");
        req.setApply_type("0");
        req.setSend_type("0");
        req.setReside_type("0");
        req.setReside_address("示例路1号");
        CardRoutes.setApplyState(server, Api.getCommonApi().getAC06(req).toBlocking().first().getData().getApply_id(), "4", "");
        HomeAdReq q = new HomeAdReq();
        q.setLogin_name(u.login_name);
        return Api.getCommonApi().getAc16(q).toBlocking().first().getData().getCard_no();
    }

    static void bind(String cardNo) {
        BlindCardReq req = new BlindCardReq();
        req.setLogin_name(SharePerfUtils.getUserBean(App.getInstance()).getLogin_name());
        req.setCard_no(cardNo);
        Api.getCommonApi().blindCard(req).toBlocking().first();
        profile();
    }

    static String virtualCard() {
        ApplyCardReq req = new ApplyCardReq();
        req.setLogin_name(SharePerfUtils.getUserBean(App.getInstance()).getLogin_name());
        req.setCard_type("910");
        req.setApply_type("0");
        String no = Api.getCommonApi().applyBusCard(req).toBlocking().first().getData().getCard_no();
        profile();
        return no;
    }

    /** A paid Alipay recharge (fen) of the card; returns the order id. */
    static String charge(String cardNo, long fen) {
        ChargeOrderReq req = new ChargeOrderReq();
        req.setLogin_name(SharePerfUtils.getUserBean(App.getInstance()).getLogin_name());
        req.setOrder_type("CHG");
        req.setTr_type("1");
        req.setCard_no(cardNo);
        req.setTr_amt(String.valueOf(fen));
        req.setPay_channel("ALIPAY");
        String id = Api.getCommonApi().chargeOrder(req).toBlocking().first().getData().getOrder_id();
        ChargeRoutes.markPaid(server, id);
        return id;
    }

    /** Waits for the app to start an activity of the type and returns its intent. */
    static Intent started(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Types digits on the secure keyboard that shows last. */
    static void pin(String digits) {
        View keys = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char c : digits.toCharArray()) keys.findViewWithTag(String.valueOf(c)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the newest window (popup) holding it. */
    static View popup(Activity a, int id) {
        List<View> roots = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no window shows view " + id);
    }
}
