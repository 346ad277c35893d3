/*
 * Runs each card service end to end through its screens. Every test makes its user, cards and
 * orders with CardTestBase's helpers, then opens screens with start or next and taps them with
 * click. It checks the intents those screens start, and the server state read back through cards()
 * and progress(). Asynchronous answers are awaited with waitUntil on a value the screen shows. The
 * pending-deduction dialogs are stepped through with settle, which advances the main looper's
 * clock. Each test first calls user(), so its cards and orders are made under a freshly numbered
 * login name.
 */
package com.velroria.tcsmk.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.cardmanage.adapter.CardManageAdapter;
import com.velroria.tcsmk.base.cardmanage.adapter.CardMessageAdapter;
import com.velroria.tcsmk.base.cardmanage.adapter.DealRecoderAdapter;
import com.velroria.tcsmk.base.cardmanage.ui.ApplyCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.ApplyCardScuessActivity;
import com.velroria.tcsmk.base.cardmanage.ui.BlindCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.BuildCardResultActivity;
import com.velroria.tcsmk.base.cardmanage.ui.CancelCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.CancelCardResultActivity;
import com.velroria.tcsmk.base.cardmanage.ui.CardDealRecoderActivity;
import com.velroria.tcsmk.base.cardmanage.ui.CardListActivity;
import com.velroria.tcsmk.base.cardmanage.ui.CardMessageActivity;
import com.velroria.tcsmk.base.cardmanage.ui.CardServiceActivity;
import com.velroria.tcsmk.base.cardmanage.ui.DealRecoderDetailActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardGressActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardHkActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardHkPhotoActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardPhotoActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardReplacementActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardReportActivity;
import com.velroria.tcsmk.base.cardmanage.ui.EntityCardSuccessActivity;
import com.velroria.tcsmk.base.cardmanage.ui.ReportLossACardResultActivity;
import com.velroria.tcsmk.base.charge.ui.CancelOrderResultActivity;
import com.velroria.tcsmk.base.charge.ui.ChargeResultActivity;
import com.velroria.tcsmk.base.charge.ui.OrderPayActivity;
import com.velroria.tcsmk.server.CardRoutes;
import com.velroria.tcsmk.server.ChargeRoutes;
import com.velroria.tcsmk.server.Store;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.face.InteractiveActivity;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** One test per card service, through the app's screens against the backend stand-in. */
public class CardFlowsTest extends CardTestBase {

    @Test
    public void cardServiceSendsAVerifiedUserToBindTheCardInHisName() {
        // issueCitizenCard moves the application to state "4" before any screen opens, so the
        // service already has a card in the user's name to hand over.
        String card = issueCitizenCard(user(true));
        CardServiceActivity service = start(CardServiceActivity.class);
        click(service, R.id.card_blind); // U004, AC16, AC01
        // The card number travels to the bind screen as the "cardNo" extra. The test expects no
        // toast or real-name dialog in between.
        assertEquals(card, started(BlindCardActivity.class).getStringExtra("cardNo"));
    }

    @Test
    public void bindCitizenCard() {
        Store.User u = user(true);
        String card = issueCitizenCard(u);
        BlindCardActivity bind = start(BlindCardActivity.class);
        // The card field is filled asynchronously, so the test waits until it shows the issued
        // number before confirming.
        waitUntil(() -> text(bind, R.id.card_no).equals(card)); // AC16 fills it
        click(bind, R.id.comfir);
        Intent result = started(BuildCardResultActivity.class);
        // The extra key is spelled "resut". The bind here answers "1", while CardRulesTest gets
        // "2" for a card that is already bound.
        assertEquals("1", result.getStringExtra("resut"));
        // The test starts the result screen with the intent it received, then waits for the stored
        // profile to show entity_card_flag "0". The bound card number is read from that same
        // profile.
        start(BuildCardResultActivity.class, result);
        waitUntil(() -> "0".equals(SharePerfUtils.getUserInforBean(App.getInstance()).getEntity_card_flag()));
        assertEquals(card, SharePerfUtils.getUserInforBean(App.getInstance()).getCard_no());
    }

    @Test
    public void cardPackageListsRefreshesAndOpensTheCardMessage() {
        Store.User u = user(true);
        // At first the user holds only the virtual card, so the list settles at one row.
        String virtual = virtualCard();
        CardListActivity pack = start(CardListActivity.class);
        RecyclerView list = pack.findViewById(R.id.list);
        CardManageAdapter cards = (CardManageAdapter) list.getAdapter();
        waitUntil(() -> cards.getData().size() == 1);
        // The citizen card is bound through the Api while the screen stays open. The list shows
        // the second row only after autoRefresh makes the screen reload.
        bind(issueCitizenCard(u));
        ((SmartRefreshLayout) pack.findViewById(R.id.refresh_layout)).autoRefresh();
        waitUntil(() -> cards.getData().size() == 2);
        // Row 0's image_zx is expected to open the virtual card: the started intent carries
        // card_type "910", the type virtualCard applies for.
        item(list, 0).findViewById(R.id.image_zx).performClick();
        Intent message = started(CardMessageActivity.class);
        assertEquals("910", message.getStringExtra("card_type"));

        // The message screen fetches the card itself, so its number is awaited before reading the
        // name. apply_list is expected to hold four entries for this card.
        CardMessageActivity card = start(CardMessageActivity.class, message); // AC14
        waitUntil(() -> text(card, R.id.card_no).equals(virtual));
        assertEquals("娄城卡", text(card, R.id.card_name));
        assertEquals(4, ((CardMessageAdapter) ((RecyclerView) card.findViewById(R.id.apply_list)).getAdapter()).getData().size());
    }

    @Test
    public void cancelVirtualCardSettlesThePendingDeductionAndMovesTheRestToTheCitizenCard() {
        Store.User u = user(true);
        String citizen = issueCitizenCard(u);
        bind(citizen);
        String virtual = virtualCard();
        // A recharge of 1000 plus a pending deduction of 300 leaves 1000 − 300 = 700 after
        // settling. That 700 is what the citizen card must hold at the end.
        paidRecharge(virtual, 1000, "1");
        CardRoutes.addPendingDeduction(server, virtual, 300);
        CancelCardActivity cancel = start(CancelCardActivity.class);
        waitUntil(() -> text(cancel, R.id.card_no).equals("卡号：" + virtual));
        // but2 is shown only because a citizen card is bound. CardRulesTest finds it hidden
        // without one, since there is then nowhere to move the balance.
        click(cancel, R.id.but2);
        // The deduction of 300 reads as 3.00 in both dialog texts, so amounts here are in
        // hundredths.
        settle("您有1笔3.00元订单未结算，\n正在处理中...", "补扣成功，您的账户余额已补扣3.00元");
        typePin("123456"); // AC10
        // After the pin, the result extra is "1" and the cancel screen finishes instead of staying
        // open.
        assertEquals("1", started(CancelCardResultActivity.class).getStringExtra("resut"));
        assertTrue(cancel.isFinishing());
        // After the cancel the virtual card is gone. The one card left is the citizen card,
        // carrying the 700 moved over.
        CardMessResp.DataBean.ListBean left = cards().get(0);
        assertEquals(1, cards().size());
        assertEquals(citizen, left.getCard_no());
        assertEquals("700", left.getBalance());
    }

    @Test
    public void dealRecordRefundAfterThePendingDeduction() {
        user(true);
        String virtual = virtualCard();
        // Two recharges of 1000 each. The list shows the later one first, so the first order's id
        // is expected at index 1.
        String first = paidRecharge(virtual, 1000, "1");
        paidRecharge(virtual, 1000, "1");
        CardRoutes.addPendingDeduction(server, virtual, 300);
        click(start(CardServiceActivity.class), R.id.card_order);
        CardDealRecoderActivity records = next(CardDealRecoderActivity.class); // AC01, A005
        RecyclerView list = records.findViewById(R.id.list);
        // The records screen loads asynchronously; both recharges must be listed before the older
        // row is tapped.
        waitUntil(() -> ((DealRecoderAdapter) list.getAdapter()).getData().size() == 2);
        clickItem(list, 1);
        DealRecoderDetailActivity detail = next(DealRecoderDetailActivity.class);
        assertEquals(first, text(detail, R.id.order_id));
        // comfir is the refund action and must be visible for this recharge before it is tapped.
        assertTrue(shown(detail, R.id.comfir));
        click(detail, R.id.comfir);
        settle("您有1笔3.00元订单未结算，\n正在处理中...", "补扣成功，您的账户余额已补扣3.00元");
        typePin("123456"); // A004
        // A missing "result" extra would read as −1, so 0 shows the cancel screen really sent one.
        assertEquals(0, started(CancelOrderResultActivity.class).getIntExtra("result", -1));
        // 2000 recharged − 300 settled − 1000 refunded = 700 left on the virtual card.
        assertEquals("700", cards().get(0).getBalance());
    }

    @Test
    public void applyVirtualCard() {
        user(false);
        ApplyCardActivity apply = start(ApplyCardActivity.class);
        click(apply, R.id.apply_but);
        started(ApplyCardScuessActivity.class);
        assertTrue(apply.isFinishing());
        // The applied card comes back from the server as type "910", the virtual card's type.
        assertEquals("910", cards().get(0).getCard_type());
    }

    @Test
    public void applyCitizenCardWithPhotos() {
        user(true);
        // The home menu's "card_sq" entry is reached through clickMenu and leads to the
        // application form.
        clickMenu(home(), "card_sq"); // 市民卡申请: AC05
        EntityCardActivity form = next(EntityCardActivity.class);
        type(form, R.id.et_address, "示例路2号");
        click(form, R.id.tv_send); // AC06
        Intent next = started(EntityCardPhotoActivity.class);
        // This form starts the photo screen with hkState "0".
        assertEquals("0", next.getStringExtra("hkState"));
        EntityCardPhotoActivity photos = start(EntityCardPhotoActivity.class, next);
        // Submitting before any photo is uploaded is answered only by a toast.
        assertEquals("还有未上传的图片", toastOf(() -> click(photos, R.id.tv_send)));
        // All five image views need a photo. Each upload waits until the upload dialog has closed
        // before the next one.
        for (int id : new int[]{R.id.iv_sfz_person, R.id.iv_sfz_emblem, R.id.iv_hkb_person, R.id.iv_hkb_emblem, R.id.img_km_photo}) {
            upload(photos, id);
        }
        // The last upload's toast is read before submitting, so it is not mixed up with a later
        // one.
        assertEquals("上传成功", toast());
        click(photos, R.id.tv_send);
        started(EntityCardSuccessActivity.class);
        // Once submitted, the application's check_state reads "0".
        assertEquals("0", progress().getCheck_state());
    }

    @Test
    public void replaceALostCitizenCardShowsTheProgress() {
        // reportLost issues the card and then reports it lost. CardRulesTest shows that
        // replacement is refused otherwise.
        reportLost(user(true));
        CardServiceActivity service = start(CardServiceActivity.class);
        click(service, R.id.card_bk); // AC05
        EntityCardReplacementActivity form = next(EntityCardReplacementActivity.class);
        type(form, R.id.et_address, "示例路3号");
        ((RadioButton) form.findViewById(R.id.rbNo)).setChecked(true); // 非本地户口
        click(form, R.id.tv_send);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick(); // 确定: AC15, AC19
        EntityCardGressActivity gress = next(EntityCardGressActivity.class);
        // The progress screen opens straight after the confirmation and titles the application as
        // under review.
        assertEquals("审核中", text(gress, R.id.tv_title));
        assertEquals("1", progress().getReside_type());
    }

    @Test
    public void changeCitizenCardWithPhotos() {
        reportLost(user(true));
        CardServiceActivity service = start(CardServiceActivity.class);
        click(service, R.id.card_hk); // AC05
        EntityCardHkActivity form = next(EntityCardHkActivity.class);
        type(form, R.id.et_address, "示例路4号");
        ((RadioButton) form.findViewById(R.id.rbNo)).setChecked(true); // 非本地户口
        click(form, R.id.tv_send); // AC15
        EntityCardHkPhotoActivity photos = next(EntityCardHkPhotoActivity.class);
        // This route needs only the two sfz images before submitting, not the five of a first
        // application.
        upload(photos, R.id.iv_sfz_person);
        upload(photos, R.id.iv_sfz_emblem);
        click(photos, R.id.tv_send);
        // The notice dialog must be confirmed before the success screen is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit).performClick(); // 换卡通知: 确定
        started(EntityCardSuccessActivity.class);
        assertEquals("0", progress().getCheck_state());
        assertEquals("1", progress().getReside_type());
    }

    @Test
    public void aPhotoPickedWhileThePhotoScreenIsRecreatedKeepsItsSide() {
        user(true);
        EntityCardActivity form = start(EntityCardActivity.class);
        type(form, R.id.et_address, "示例路8号");
        click(form, R.id.tv_send); // AC06
        // The photo screen is built from the intent by hand, so the test holds its controller and
        // can recreate it.
        ActivityController<EntityCardPhotoActivity> photos = Robolectric.buildActivity(EntityCardPhotoActivity.class,
                started(EntityCardPhotoActivity.class)).setup();
        Intent gallery = openGallery(photos.get(), R.id.iv_sfz_emblem);
        photos.recreate(); // the system let the screen go while the gallery was open
        // The gallery result goes to the new instance. post_photo_url is filled while
        // apply_cert_face_url stays empty, so the picture is stored for the image view that asked,
        // not for the face side.
        picked(photos.get(), gallery); // AC07
        assertFalse(progress().getPost_photo_url().isEmpty());
        assertEquals("", progress().getApply_cert_face_url());
    }

    @Test
    public void payTheFeeOfAnApprovedReplacement() {
        // With the application in state "1", the progress screen shows a fee and the pay button.
        CardRoutes.setApplyState(server, replacementApplied(user(true)), "1", "");
        click(start(CardServiceActivity.class), R.id.card_bk); // AC05 answers 12 with the application, AC19
        EntityCardGressActivity gress = next(EntityCardGressActivity.class);
        assertEquals("审核成功", text(gress, R.id.tv_title));
        assertEquals("工本费：20.00元", text(gress, R.id.tv_gbf));
        click(gress, R.id.but_money);
        popup(gress, R.id.tv_send).performClick(); // Alipay: A002
        Intent pay = started(OrderPayActivity.class);
        OrderPayActivity order = start(OrderPayActivity.class, pay);
        waitUntil(() -> text(order, R.id.order_no).equals(pay.getStringExtra("order_id"))); // A009
        // The test-paid switch is on only around the pay tap. It is reset in finally, so a failed
        // check cannot leave it set for later tests.
        PayTask.setTestPaid(true);
        try {
            click(order, R.id.pay); // A003 and the Alipay stand-in
            started(ChargeResultActivity.class);
        } finally {
            PayTask.setTestPaid(false);
        }
        // The order is marked paid on the server directly by its id. Only after that does the
        // application's check_state read "3".
        ChargeRoutes.markPaid(server, pay.getStringExtra("order_id")); // the payment notification
        assertEquals("3", progress().getCheck_state());
    }

    @Test
    public void reportLossOfTheCitizenCardAfterTheFaceCheck() {
        Store.User u = user(true);
        bind(issueCitizenCard(u));
        EntityCardReportActivity report = start(EntityCardReportActivity.class);
        // The storage and camera permissions are granted before confirming, so the tap leads on to
        // the face check.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(report, R.id.bt_confirm);
        // The face intent must carry the user's name, cert number and REPORT_LOSS_ACARD as its
        // type. afterFaceCheck hands the name and cert on to the result screen.
        Intent face = started(InteractiveActivity.class);
        assertEquals(u.name, face.getStringExtra("name"));
        assertEquals(u.cert_no, face.getStringExtra("cert"));
        assertEquals(AppVariable.REPORT_LOSS_ACARD, face.getStringExtra("type"));
        ReportLossACardResultActivity result = afterFaceCheck(ReportLossACardResultActivity.class, face); // AC18
        waitUntil(() -> text(result, R.id.tv_result).equals("挂失成功"));
        // The card list then names the card as reported lost.
        assertEquals("市民卡(已挂失)", cards().get(0).getCard_type_name());
    }
}
