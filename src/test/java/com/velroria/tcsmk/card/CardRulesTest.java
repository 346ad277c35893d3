/*
 * Checks the refusals and limits of the card services through the same screens and helpers as
 * CardFlowsTest. Each test sets up a user and cards with CardTestBase, triggers one rule, and
 * asserts the toast, dialog text or result extra that comes back. Many tests also assert that
 * nothing further was started, with nextStarted() returning null. cancelApplication opens the
 * progress screen on the current application and confirms the cancel. reportLoss fills the loss
 * form and carries it through the face step until the result reads as failed.
 */
package com.velroria.tcsmk.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.cardmanage.adapter.DealRecoderAdapter;
import com.velroria.tcsmk.base.cardmanage.ui.ApplyCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.ApplyCardFailureActivity;
import com.velroria.tcsmk.base.cardmanage.ui.BlindCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.BuildCardResultActivity;
import com.velroria.tcsmk.base.cardmanage.ui.CancelCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.CancelCardResultActivity;
import com.velroria.tcsmk.base.cardmanage.ui.CardDealRecoderActivity;
import com.velroria.tcsmk.base.cardmanage.ui.CardListActivity;
import com.velroria.tcsmk.base.cardmanage.ui.CardServiceActivity;
import com.velroria.tcsmk.base.cardmanage.ui.DealRecoderDetailActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardGressActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardPhotoActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardReportActivity;
import com.velroria.tcsmk.base.cardmanage.ui.ReportLossACardResultActivity;
import com.velroria.tcsmk.base.user.ui.AuthMessageActivity;
import com.velroria.tcsmk.server.CardRoutes;
import com.velroria.tcsmk.server.Store;
import com.velroria.tcsmk.utils.ApplyCardUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.AuthDialog;
import com.velroria.tcsmk.widget.face.InteractiveActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The rules of the card services: real name, name and ID checks, already bound/applied, pending deductions. */
public class CardRulesTest extends CardTestBase {

    @Test
    public void cardServiceAsksForTheRealNameAndOffersToApplyOrBindWithoutACard() {
        user(false);
        CardServiceActivity service = start(CardServiceActivity.class);
        click(service, R.id.card_blind);
        // A user without the real-name check gets AuthDialog on the bind tile, and no screen is
        // started.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AuthDialog);
        assertNull(nextStarted());

        // With no card at all, the records tile opens a dialog whose submit button leads to the
        // virtual card application.
        click(service, R.id.card_order); // no card: 无可用卡
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit).performClick(); // 申请卡
        started(ApplyCardActivity.class);
        click(service, R.id.card_message); // AC01: none
        // The AC01 answer arrives asynchronously, so the test waits for the dialog text before
        // tapping.
        waitUntil(() -> dialogText().startsWith("您未绑定市民卡或未申请娄城卡"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick(); // 绑定市民卡, no real name yet
        started(AuthMessageActivity.class);
    }

    @Test
    public void bindingGoesOnWithoutAStoredProfileAndAsksToLogInWithoutAStoredLogin() {
        String card = issueCitizenCard(user(true));
        // With the stored profile cleared, the bind screen still opens with the issued card
        // number.
        SharePerfUtils.setUserInforBean(App.getInstance(), null); // no profile kept yet
        click(start(CardServiceActivity.class), R.id.card_blind); // U004, AC16, AC01
        assertEquals(card, started(BlindCardActivity.class).getStringExtra("cardNo"));

        SharePerfUtils.setUserBean(App.getInstance(), null); // nobody logged in
        BlindCardActivity bind = start(BlindCardActivity.class);
        // The number is typed by hand because the login is cleared just before the screen opens.
        type(bind, R.id.card_no, card);
        // Without a stored login, confirming gives only this toast and starts nothing.
        assertEquals("数据异常，请尝试重新登录", toastOf(() -> click(bind, R.id.comfir)));
        assertNull(nextStarted());
    }

    @Test
    public void aBoundCitizenCardIsNotBoundAgain() {
        bind(issueCitizenCard(user(true)));
        CardServiceActivity service = start(CardServiceActivity.class);
        assertEquals("市民卡已绑定，请勿重复绑定", toastOf(() -> click(service, R.id.card_blind))); // U004: entity_card_flag "0"

        // Opening the bind screen directly skips the service screen's check, so the server's own
        // refusal is tested: result "2" with the same message in text2.
        BlindCardActivity bind = start(BlindCardActivity.class);
        waitUntil(() -> !text(bind, R.id.card_no).isEmpty());
        click(bind, R.id.comfir); // AC11
        Intent result = started(BuildCardResultActivity.class);
        assertEquals("2", result.getStringExtra("resut"));
        assertEquals("市民卡已绑定，请勿重复绑定", text(start(BuildCardResultActivity.class, result), R.id.text2));
    }

    @Test
    public void onlyTheHoldersOwnCardIsBound() {
        String others = issueCitizenCard(user(true));
        // A second user logs in, so the first user's card number fails the holder check.
        user(true);
        BlindCardActivity bind = start(BlindCardActivity.class);
        type(bind, R.id.card_no, others);
        click(bind, R.id.comfir);
        Intent result = started(BuildCardResultActivity.class);
        BuildCardResultActivity failed = start(BuildCardResultActivity.class, result);
        assertEquals("绑定失败", text(failed, R.id.text));
        assertEquals("市民卡持卡人与您的实名信息不一致", text(failed, R.id.text2));
    }

    @Test
    public void theVirtualCardIsAppliedForOnce() {
        user(false);
        virtualCard();
        click(start(ApplyCardActivity.class), R.id.apply_but);
        // A second virtual card application is refused. The message arrives as the failure
        // screen's "msg" extra.
        assertEquals("您已申请过卡片，请勿重复申请！", started(ApplyCardFailureActivity.class).getStringExtra("msg"));
    }

    @Test
    public void thePayTurnNeedsACardAndKeepsALoneCard() {
        user(false);
        CardListActivity pack = start(CardListActivity.class);
        ArrayList<View> turn = new ArrayList<>();
        // The pay-order action has no id to use, so it is found in the title bar by its text.
        pack.findViewById(R.id.titleBar).findViewsWithText(turn, "支付顺序", View.FIND_VIEWS_WITH_TEXT);
        // With no card, the action gives a toast and opens no popup.
        assertEquals("未查询到卡片", toastOf(() -> turn.get(0).performClick()));
        // The window's alpha is checked exactly (delta 0) against 1.
        assertEquals(1f, pack.getWindow().getAttributes().alpha, 0f); // not left dimmed

        virtualCard();
        turn.get(0).performClick();
        // With one card, the popup lists a single row. Tapping its img must not remove that row.
        RecyclerView cards = popup(pack, R.id.but).getRootView().findViewById(R.id.list);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) cards.getAdapter();
        waitUntil(() -> rows.getData().size() == 1);
        item(cards, 0).findViewById(R.id.img).performClick();
        assertEquals(1, rows.getData().size());
    }

    @Test
    public void aCitizenCardApplicationIsResumedOrRefusedWhileOpen() {
        Store.User u = user(true);
        CardServiceActivity service = start(CardServiceActivity.class);
        EntityCardActivity form = start(EntityCardActivity.class);
        // The residence address is checked first, then the mailing address once the mail option is
        // chosen.
        assertEquals("请填写居住地址", toastOf(() -> click(form, R.id.tv_send)));
        type(form, R.id.et_address, "示例路6号");
        ((android.widget.RadioButton) form.findViewById(R.id.rbyzNo)).setChecked(true); // by mail
        assertEquals("请填写邮寄地址", toastOf(() -> click(form, R.id.tv_send)));
        type(form, R.id.et_yz_address, "示例路7号");
        click(form, R.id.tv_send); // AC06: photos still missing
        // The application id is kept to show that the next attempt resumes this same application.
        String applyId = started(EntityCardPhotoActivity.class).getStringExtra("apply_id");

        // The same application type reopens the open application's photo screen with the same
        // apply_id.
        new ApplyCardUtils(service, 0).applyJyCard(); // AC05 answers 12 with it, AC19: back to the photos
        assertEquals(applyId, started(EntityCardPhotoActivity.class).getStringExtra("apply_id"));
        // Type 1 is refused while the type 0 application is still open.
        assertEquals("您已有办理中的申请，请勿重复提交", toastOf(() -> new ApplyCardUtils(service, 1).applyJyCard())); // another type
    }

    @Test
    public void replacementNeedsTheCardReportedLost() {
        issueCitizenCard(user(true));
        CardServiceActivity service = start(CardServiceActivity.class);
        // The card is issued but not reported lost, so replacement gets a toast and no screen.
        assertEquals("您的市民卡还未挂失，请先进行挂失后再操作补卡", toastOf(() -> click(service, R.id.card_bk))); // AC05 answers 11
        assertNull(nextStarted());
    }

    @Test
    public void anApplicationIsCancelledOnlyBeforeTheCardIsMade() {
        String apply = replacementApplied(user(true));
        // In state "3" the cancel is refused. Set back to "0", the same application can be
        // cancelled.
        CardRoutes.setApplyState(server, apply, "3", "");
        assertEquals("卡片已在制作中，无法取消", toastOf(() -> cancelApplication()));
        CardRoutes.setApplyState(server, apply, "0", "");
        EntityCardGressActivity gress = cancelApplication();
        assertEquals("取消申请成功", toast());
        assertTrue(gress.isFinishing());
    }

    /** The progress screen's 取消申请, confirmed: AC17. */
    private static EntityCardGressActivity cancelApplication() {
        // The screen gets the current application from progress() as its "acData" extra.
        EntityCardGressActivity gress = start(EntityCardGressActivity.class,
                new Intent(App.getInstance(), EntityCardGressActivity.class).putExtra("acData", progress()));
        // Clearing the recorded toasts means toast() afterwards sees only the one this cancel
        // produced.
        ShadowToast.reset();
        click(gress, R.id.but_ref);
        // The dialog's tv_dialog_cancel button is the one that confirms the cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        return gress;
    }

    @Test
    public void onlyTheHolderReportsHisCitizenCardLost() {
        Store.User u = user(true);
        issueCitizenCard(u);
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The cert is right but the name differs, so no card is found in the user's name.
        ReportLossACardResultActivity result = reportLoss(start(EntityCardReportActivity.class), "王五", u.cert_no);
        assertEquals("未查询到您名下的市民卡", text(result, R.id.tv_reson));

        click(result, R.id.bt_reset); // 重新挂失
        EntityCardReportActivity again = next(EntityCardReportActivity.class);
        // The name is right but the cert differs, which gives a different refusal.
        assertEquals("只能挂失本人的市民卡", text(reportLoss(again, u.name, cert("33109919900808999")), R.id.tv_reson));
    }

    /** Fills the loss report form, passes the face check and waits for AC18 to fail. */
    private static ReportLossACardResultActivity reportLoss(EntityCardReportActivity report, String name, String cert) {
        type(report, R.id.name, name);
        type(report, R.id.cert, cert);
        click(report, R.id.bt_confirm);
        // afterFaceCheck passes on the name and cert from the face intent, which carries what was
        // typed into the form.
        ReportLossACardResultActivity result = afterFaceCheck(ReportLossACardResultActivity.class, started(InteractiveActivity.class));
        // Only a failed report ends this wait, so the helper fits failing cases alone.
        waitUntil(() -> text(result, R.id.tv_result).equals("挂失失败"));
        return result;
    }

    @Test
    public void aRefundWaitsForThePendingDeductionAndStopsWhenItFails() {
        user(true);
        String virtual = virtualCard();
        String order = paidRecharge(virtual, 1000, "1");
        // The 1500 deduction exceeds the 1000 balance, so the settle dialog reads 15.00 and ends
        // with the insufficient-balance text.
        CardRoutes.addPendingDeduction(server, virtual, 1500);
        DealRecoderDetailActivity detail = start(DealRecoderDetailActivity.class,
                new Intent(App.getInstance(), DealRecoderDetailActivity.class).putExtra("order_id", order)); // A009
        waitUntil(() -> shown(detail, R.id.comfir));
        click(detail, R.id.comfir);
        settle("您有1笔15.00元订单未结算，\n正在处理中...", "补扣失败，您的账户余额不足以补扣本次订单，请尽快充值...");
        // After a failed deduction the refund stops: the pin keyboard never shows and no result
        // screen starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no pay-password keyboard
        assertNull(nextStarted());
    }

    @Test
    public void aVirtualCardWithBalanceOrPendingDeductionsIsNotCancelledOutright() {
        user(true);
        String virtual = virtualCard();
        paidRecharge(virtual, 1000, "1");
        CancelCardActivity cancel = start(CancelCardActivity.class);
        // but2 stays hidden because no citizen card is bound. but is the only way to cancel.
        assertFalse(shown(cancel, R.id.but2)); // no citizen card to move the balance to
        click(cancel, R.id.but);
        typePin("123456"); // AC10, cancel_type 1
        Intent result = started(CancelCardResultActivity.class);
        // The balance of 1000 is reported as 10.00 and the cancel screen stays open.
        assertEquals("卡内仍有余额10.00元，请将余额转入市民卡后注销", result.getStringExtra("msg"));
        assertFalse(cancel.isFinishing());

        // With the balance still present and a 100 deduction pending, the refusal is about the
        // unsettled order instead. Pending deductions are therefore reported ahead of the balance.
        CardRoutes.addPendingDeduction(server, virtual, 100);
        click(cancel, R.id.but);
        typePin("123456");
        assertEquals("您有未结算的订单，请先完成补扣", started(CancelCardResultActivity.class).getStringExtra("msg"));
    }

    @Test
    public void dealRecordsComeTenAPage() {
        user(true);
        String virtual = virtualCard();
        // Eleven recharges make a full first page of 10 and a second page of 1.
        for (int i = 0; i < 11; i++) paidRecharge(virtual, 100, "1");
        CardDealRecoderActivity records = start(CardDealRecoderActivity.class,
                new Intent(App.getInstance(), CardDealRecoderActivity.class).putExtra("card_type", "260"));
        DealRecoderAdapter rows = (DealRecoderAdapter) ((RecyclerView) records.findViewById(R.id.list)).getAdapter();
        SmartRefreshLayout refresh = records.findViewById(R.id.refresh_layout);
        waitUntil(() -> rows.getData().size() == 10);
        // autoLoadMore returns true when a load starts. That load brings the eleventh record.
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> rows.getData().size() == 11);
        // The looper's clock is moved on 2 seconds before the next load-more is tried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(refresh.autoLoadMore()); // the last page
    }
}
