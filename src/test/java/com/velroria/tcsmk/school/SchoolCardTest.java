/*
 * Drives the school card screens under Robolectric against the test `server` from `AppTest`,
 * starting each screen, clicking its views and checking the intents it starts, the text it shows
 * and the dialogs or toasts it raises. Most tests first call `student`, which logs in a user whose
 * verified name and ID match a card in the server's data and returns that card's number. The tests
 * then look for that number in intent extras and rendered text. Two tests change the server's card
 * record, its balance or its lost flag, and put it back in a `finally` block so that later tests
 * see the data.json values.
 */
package com.velroria.tcsmk.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velroria.tcsmk.AppTest;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.cardmanage.adapter.DealRecoderAdapter;
import com.velroria.tcsmk.base.cardmanage.bean.CardDealRecoderResp;
import com.velroria.tcsmk.base.cardmanage.ui.BoundCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.CardDealRecoderActivity;
import com.velroria.tcsmk.base.cardmanage.ui.ReportLossCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.ReportLossResultActivity;
import com.velroria.tcsmk.base.cardmanage.ui.SchoolCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.SchoolCardRechargeActivity;
import com.velroria.tcsmk.base.cardmanage.ui.SchoolCodeCoastActivity;
import com.velroria.tcsmk.base.home.ui.NewWebViewActivity;
import com.velroria.tcsmk.server.SchoolRoutes;
import com.velroria.tcsmk.server.Store;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.face.InteractiveActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** The school card screens: the hub from the home menu, recharge page, campus pay code, deal records, report loss. */
public class SchoolCardTest extends AppTest {
    /** Holder of data.json's first school card (hub, recharge, pay code, records) and of its second (loss). */
    private static final String STUDENT = "13900000001", LOSER = "13900000002", NO_CARD = "13900000003";

    @Test
    public void homeMenuOpensTheHubWhoseEntriesCarryTheCard() {
        // The card number is read from the server's data, so the checks below still hold if
        // data.json changes.
        String cardNo = student(STUDENT, 0);
        clickMenu(home(), "school_card"); // ST02 first: only a card number lets it through
        SchoolCardActivity hub = next(SchoolCardActivity.class);
        // The hub loads its card number asynchronously into a private field, so the test polls it
        // by reflection before clicking; clicking earlier could pass a missing number in the
        // extras checked below.
        waitUntil(() -> cardNo.equals(ReflectionHelpers.getField(hub, "mCardNo")));

        // Each click is checked right away with `started(...)`, before the next click launches
        // another intent, so one hub instance serves all four entries.
        click(hub, R.id.code_charge);
        Intent recharge = started(SchoolCardRechargeActivity.class);
        assertEquals(cardNo, recharge.getStringExtra("cardNo"));
        assertEquals("扫码消费充值", recharge.getStringExtra("tittle"));
        click(hub, R.id.ll_ewm);
        assertEquals("校园一码通", started(SchoolCodeCoastActivity.class).getStringExtra("tittle"));
        click(hub, R.id.card_coast);
        Intent records = started(CardDealRecoderActivity.class);
        assertEquals(cardNo, records.getStringExtra("card_no"));
        // The records screen gets the card type as the literal "250"; the records test below
        // starts that screen with the same value.
        assertEquals("250", records.getStringExtra("card_type"));
        assertTrue(records.getBooleanExtra("school", false));
        click(hub, R.id.card_list);
        assertEquals(cardNo, started(ReportLossCardActivity.class).getStringExtra("card_no"));
    }

    @Test
    public void rechargeHoldsItsNoticeThreeSecondsThenOpensTheST03Page() {
        String cardNo = student(STUDENT, 0);
        // The extras copy what the hub sends for this entry, plus the card image resource.
        SchoolCardRechargeActivity screen = start(SchoolCardRechargeActivity.class, new Intent(App.getInstance(), SchoolCardRechargeActivity.class)
                .putExtra("tittle", "扫码消费充值").putExtra("cardNo", cardNo).putExtra("img", R.drawable.school_card));
        assertEquals("卡号：" + cardNo, text(screen, R.id.card_no));
        // A click on submit before three seconds of looper time leaves the notice open, and
        // `idleFor` advances the paused main looper's clock so the wait passes with no real delay.
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tv_dialog_submit).performClick();
        assertTrue(notice.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        notice.findViewById(R.id.tv_dialog_submit).performClick();
        assertFalse(notice.isShowing());

        // `mH5Url` is filled by an asynchronous request, so the test waits for it before pressing
        // confirm.
        waitUntil(() -> ReflectionHelpers.getField(screen, "mH5Url") != null);
        click(screen, R.id.confirm);
        Intent page = started(NewWebViewActivity.class);
        // The page URL is built from `server.baseUrl()` because the server answers with an address
        // under its own base.
        assertEquals(server.baseUrl() + "files/school_recharge.html", page.getStringExtra("url"));
        // Starting the web screen with that same intent checks that the `WebView` really loads the
        // URL it was given.
        NewWebViewActivity web = start(NewWebViewActivity.class, page);
        assertEquals(page.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void payCodeDrawsTheST07CodeWithTheBalanceAndRenewsIt() {
        String cardNo = student(STUDENT, 0);
        // The test edits this object to change what the server's later answers contain.
        JsonObject card = SchoolRoutes.schoolCard(server, cardNo);
        String balance = card.get("balance").getAsString();
        SchoolCodeCoastActivity screen = start(SchoolCodeCoastActivity.class,
                new Intent(App.getInstance(), SchoolCodeCoastActivity.class).putExtra("tittle", "校园一码通"));
        // The balance is stored in fen and shown in yuan with "元" appended; for example "100"
        // becomes "1.00元", as checked below.
        waitUntil(() -> text(screen, R.id.balance).equals(UsualUtils.fenToYuan(balance) + "元"));
        // `qr` reads the drawn code, and its content has to begin with the card number.
        assertTrue(qr(screen).startsWith(cardNo));

        // The original balance is restored in `finally`, so a failed check doesn't leave the card
        // altered for other tests.
        try {
            card.addProperty("balance", "100");
            click(screen, R.id.refresh);
            waitUntil(() -> text(screen, R.id.balance).equals("1.00元"));
            card.addProperty("balance", "200");
            // With no click, 60 seconds of looper time trigger the screen's timed renewal, which
            // reads the new balance of 200 fen and shows "2.00元".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            waitUntil(() -> text(screen, R.id.balance).equals("2.00元"));
        } finally {
            card.addProperty("balance", balance);
        }
    }

    @Test
    public void dealRecordsListTheSchoolCardsPaidRecharge() {
        String cardNo = student(STUDENT, 0);
        // The paid recharge is 1000 fen, which the row below shows as "10.00元".
        String orderId = paidRecharge(cardNo, 1000, "4");
        CardDealRecoderActivity screen = start(CardDealRecoderActivity.class, new Intent(App.getInstance(), CardDealRecoderActivity.class)
                .putExtra("school", true).putExtra("card_type", "250").putExtra("card_no", cardNo));
        RecyclerView list = screen.findViewById(R.id.list);
        DealRecoderAdapter adapter = (DealRecoderAdapter) list.getAdapter();
        // The adapter is filled asynchronously; its list stays empty until the records request
        // answers.
        waitUntil(() -> !adapter.getData().isEmpty());
        int at = -1;
        List<CardDealRecoderResp.DataBean.ListBean> data = adapter.getData();
        // The row is found by order id because the card may have other records; if the id appears
        // more than once, the last match is used.
        for (int i = 0; i < data.size(); i++) if (orderId.equals(data.get(i).getOrder_id())) at = i;
        assertTrue(at >= 0);
        View row = item(list, at);
        assertEquals("校园卡补登充值", ((TextView) row.findViewById(R.id.card_no)).getText().toString());
        assertEquals("10.00元", ((TextView) row.findViewById(R.id.amt)).getText().toString());
        assertEquals("交易成功", ((TextView) row.findViewById(R.id.state)).getText().toString());
    }

    @Test
    public void reportLossChecksTheHolderAndAfterTheFaceStepTheCardIsLost() {
        // This uses the second card, so marking it lost leaves the first card, used by the other
        // tests, untouched.
        String cardNo = student(LOSER, 1);
        Store.User u = server.store.byMobile(LOSER);
        home(); // keeps the profile the screen shows
        // Both permissions are granted up front so that the confirm click goes straight on to the
        // face step checked below.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReportLossCardActivity loss = start(ReportLossCardActivity.class,
                new Intent(App.getInstance(), ReportLossCardActivity.class).putExtra("card_no", cardNo));
        assertEquals(u.name, text(loss, R.id.name));
        assertEquals(u.cert_no, text(loss, R.id.cert));
        click(loss, R.id.bt_confirm); // U024
        Intent face = started(InteractiveActivity.class);
        // The face screen gets the type, card number and ID number that it needs to continue the
        // loss request.
        assertEquals(AppVariable.REPORT_LOSS_CARD, face.getStringExtra("type"));
        assertEquals(cardNo, face.getStringExtra("card_no"));
        assertEquals(u.cert_no, face.getStringExtra("cert"));
        // The loss screen finishes itself once it hands over to the face step.
        assertTrue(loss.isFinishing());

        // The face SDK can't run here; go on where its success leads, with the face it caches.
        SharePerfUtils.putString(App.getInstance(), "base", "ZmFjZQ==");
        try {
            ReportLossResultActivity result = start(ReportLossResultActivity.class,
                    new Intent(App.getInstance(), ReportLossResultActivity.class).putExtra("card_no", cardNo));
            // The result screen sends the loss request itself and shows the success text when the
            // server accepts it.
            waitUntil(() -> text(result, R.id.tv_result).equals("挂失成功"));
            // With the card now lost, the home menu entry no longer opens the hub and raises a
            // toast instead; `toastOf` returns the toast text raised by the action.
            assertEquals("没有卡或卡已挂失", toastOf(() -> clickMenu(home(), "school_card")));
        } finally {
            // Removing the `lost` flag gives the card back to other tests, even if a check above
            // failed.
            SchoolRoutes.schoolCard(server, cardNo).remove("lost");
        }
    }

    @Test
    public void withoutACardThePayCodeAsksToBindAndRechargeReportsST03() {
        // This user has no card in the server data.
        loggedIn(NO_CARD);
        SchoolCodeCoastActivity code = start(SchoolCodeCoastActivity.class);
        // The dialog can exist before its content view is set, so the test waits until it is
        // showing and its content text is present.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null);
        Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals("您还未绑卡,请先绑定银行卡", ((TextView) bind.findViewById(R.id.tv_dialog_content)).getText().toString());
        bind.findViewById(R.id.tv_dialog_submit).performClick();
        started(BoundCardActivity.class);

        // Started without extras, the recharge screen queries the server itself and toasts when it
        // finds no card.
        start(SchoolCardRechargeActivity.class);
        assertEquals("未查询到您的校园卡信息", toast());
    }

    // ---- helpers

    /** A logged-in user whose verified name and ID match data.json's school card at index; returns its number. */
    private static String student(String mobile, int index) {
        // `index` picks the card from the server's `school_cards` array.
        JsonObject c = server.data.getAsJsonArray("school_cards").get(index).getAsJsonObject();
        verified(mobile, c.get("name").getAsString(), c.get("cert_no").getAsString());
        return c.get("card_no").getAsString();
    }
}
