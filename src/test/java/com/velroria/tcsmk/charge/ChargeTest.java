/*
 * Drives the charge screens end to end under Robolectric, against the server the tests talk to.
 * Each test first calls newUser, which fills the shared user field that citizenCard and refund
 * later read. It then seeds cards and orders by posting encrypted requests straight to the server,
 * starts an activity, clicks through it, and checks texts, toasts, started intents and the
 * balances the server reports afterwards. Amounts go to the server in fen and appear on screen in
 * yuan, so 1000 fen shows as "10.00元". Flow tests come first, then rule tests, then the seeding
 * and screen helpers.
 */
package com.velroria.tcsmk.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velroria.tcsmk.AppTest;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.cardmanage.ui.RefundApplyActivity;
import com.velroria.tcsmk.base.cardmanage.ui.RefundListActivity;
import com.velroria.tcsmk.base.charge.bean.BudengListResp;
import com.velroria.tcsmk.base.charge.ui.BuDengChargeActivity;
import com.velroria.tcsmk.base.charge.ui.BuDengMainActivity;
import com.velroria.tcsmk.base.charge.ui.BusCodeActivity;
import com.velroria.tcsmk.base.charge.ui.CancelOrderActivity;
import com.velroria.tcsmk.base.charge.ui.CancelOrderResultActivity;
import com.velroria.tcsmk.base.charge.ui.CardListActivity;
import com.velroria.tcsmk.base.charge.ui.ChargeResultActivity;
import com.velroria.tcsmk.base.charge.ui.CodeChargeActivity;
import com.velroria.tcsmk.base.charge.ui.OrderListActivity;
import com.velroria.tcsmk.base.charge.ui.OrderPayActivity;
import com.velroria.tcsmk.base.home.ui.WebviewActivity;
import com.velroria.tcsmk.server.CardRoutes;
import com.velroria.tcsmk.server.Store;
import com.velroria.tcsmk.utils.encypt.EncryptionBeanUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/** The charge screens (bus code, code charge, BuDeng, order payment, BuDeng refund, balance refund) and their rules. */
public class ChargeTest extends AppTest {
    /**
     * Used only by newUser to draw mobile suffixes.
     */
    private static final Random RANDOM = new Random();
    /**
     * Result text after a successful BuDeng charge; it is compared verbatim, line break included.
     */
    private static final String BUDENG_OK = "请您到补登机处操作对充值进行补登\n您的充值已成功，补登后请查看用户余额，如有问题请联系客服";
    /**
     * Set by newUser; citizenCard and refund read its mobile, so it must be set before they run.
     */
    private Store.User user;

    // ---- flows

    @Test
    public void busCodeShowsTheChosenCardsCodeAndOffersTopUpWhenItsBalanceIsTooLow() throws Exception {
        newUser();
        String virtual = virtualCard(1000), citizen = citizenCard();
        profile();
        // The stype "0" extra is given here; the second start below omits it.
        BusCodeActivity a = start(BusCodeActivity.class, new Intent(App.getInstance(), BusCodeActivity.class).putExtra("stype", "0"));
        // The balance row and the QR payload arrive asynchronously, so the test waits for both
        // before reading either.
        waitUntil(() -> shown(a, R.id.rl_balance) && qr(a) != null);
        assertEquals(virtual, text(a, R.id.card_no));
        assertEquals("10.00元", text(a, R.id.balance));
        String code = qr(a);
        // The payload starts with the card number and a bar, which ties the code to the chosen
        // card.
        assertTrue(code, code.startsWith(virtual + "|"));
        click(a, R.id.refresh);
        // A refresh must yield a payload different from the one captured before it.
        waitUntil(() -> !code.equals(qr(a)));

        // Tapping the card number opens a PopupWindow picker; row 1 turns out to be the citizen
        // card, as the assert below confirms.
        click(a, R.id.card_no);
        PopupWindow picker = popup();
        clickItem(picker.getContentView().findViewById(R.id.list), 1);
        picker.getContentView().findViewById(R.id.but).performClick();
        // The citizen card holds 0 fen, so after switching to it the screen has to show
        // blance_buzu.
        waitUntil(() -> shown(a, R.id.blance_buzu));
        assertEquals(citizen, text(a, R.id.card_no));
        // but_charge passes the chosen card's number to CodeChargeActivity under "cardNo".
        click(a, R.id.but_charge);
        Intent charge = started(CodeChargeActivity.class);
        assertEquals(citizen, charge.getStringExtra("cardNo"));

        // Clears earlier toasts so that the assertNull at the end only sees toasts raised by the
        // plain start.
        ShadowToast.reset();
        BusCodeActivity plain = start(BusCodeActivity.class); // without the stype extra
        waitUntil(() -> qr(plain) != null);
        String first = qr(plain);
        click(plain, R.id.refresh);
        waitUntil(() -> !first.equals(qr(plain)));
        // Without stype the screen still builds and refreshes a code, and it raises no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeChargeOrdersTheChosenAmountAndOpensItsPayment() throws Exception {
        newUser();
        String virtual = virtualCard(0);
        profile();
        CodeChargeActivity a = start(CodeChargeActivity.class);
        confirmNotice();
        assertEquals("卡号：" + virtual, text(a, R.id.card_no));
        clickItem(a.findViewById(R.id.amt), 2); // 50元
        clickItem(payWays(a, 3), 1); // 卡转存, 支付宝, 微信支付
        click(a, R.id.comfir);
        OrderPayActivity pay = next(OrderPayActivity.class);
        // Order details load asynchronously; 5000 fen is shown as "50.00元".
        waitUntil(() -> text(pay, R.id.order_amt).equals("50.00元"));
        assertEquals("扫码乘车充值", text(pay, R.id.order_name));
        assertEquals("支付宝", text(pay, R.id.pay_way));
        assertEquals(virtual, text(pay, R.id.card_no));
    }

    @Test
    public void aCustomAmountCanBeEditedBeforeItsPoint() throws Exception {
        newUser();
        virtualCard(0);
        profile();
        CodeChargeActivity a = start(CodeChargeActivity.class);
        confirmNotice();
        clickItem(a.findViewById(R.id.amt), 5); // 其他
        // The field first holds "2.5". Inserting "1" at index 0 on the next line turns it into
        // "12.5", which must reach the order as "12.50元". This checks that digits can be added
        // before the point.
        type(a, R.id.edit_amt, "2.5");
        ((EditText) a.findViewById(R.id.edit_amt)).getText().insert(0, "1");
        clickItem(payWays(a, 3), 1); // 支付宝
        click(a, R.id.comfir);
        OrderPayActivity pay = next(OrderPayActivity.class);
        waitUntil(() -> text(pay, R.id.order_amt).equals("12.50元"));
    }

    @Test
    public void buDengHubLeadsThroughTheCardListToAnOrderForTheAddedCard() throws Exception {
        // The first user's citizen card becomes "other". The second newUser leaves the session
        // with the second user, who owns "citizen".
        newUser();
        String other = citizenCard();
        newUser();
        String citizen = citizenCard();
        // The second user adds the other user's card with a remark, so the list starts with one
        // row.
        post("AC/AC04", "type", "add", "card_no", other, "card_remark", "家人的卡");
        BuDengMainActivity hub = start(BuDengMainActivity.class);
        // The banner's first child is its pager. Clicking its first page must open WebviewActivity
        // with a url ending in files/banner1.html.
        ViewGroup pager = (ViewGroup) ((ViewGroup) hub.findViewById(R.id.banner_top)).getChildAt(0);
        waitUntil(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent web = started(WebviewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("files/banner1.html"));

        click(hub, R.id.charge);
        CardListActivity list = next(CardListActivity.class);
        confirmNotice();
        click(list, R.id.add);
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.card_no)).setText(citizen);
        ((TextView) add.findViewById(R.id.card_market)).setText("自己的卡");
        add.findViewById(R.id.but).performClick();
        RecyclerView cards = list.findViewById(R.id.rv_news);
        // The card added through the dialog brings the list to two rows.
        waitUntil(() -> rows(cards) == 2);
        // Row 0 is the card added by AC04, as the card number asserted below shows.
        clickItem(cards, 0);
        BuDengChargeActivity charge = next(BuDengChargeActivity.class);
        confirmNotice();
        assertEquals("卡号：" + other, text(charge, R.id.card_no));
        assertTrue(shown(charge, R.id.select_card));
        click(charge, R.id.select_card); // 切换卡号: AC03
        // The picker's confirm button is fetched first; row 1 is selected, and then the button is
        // clicked.
        View pick = popup(charge, R.id.but);
        clickItem(pick.getRootView().findViewById(R.id.list), 1);
        pick.performClick();
        assertEquals("卡号：" + citizen, text(charge, R.id.card_no));
        clickItem(charge.findViewById(R.id.amt), 0); // 10元
        clickItem(payWays(charge, 3), 1);
        click(charge, R.id.comfir);
        // The pay intent must carry is_budeng=true, so it is captured and started by hand with its
        // extras intact.
        Intent payIntent = started();
        assertTrue(payIntent.getBooleanExtra("is_budeng", false));
        OrderPayActivity pay = start(OrderPayActivity.class, payIntent);
        // BuDeng orders are named "补登充值"; 1000 fen shows as "10.00元".
        waitUntil(() -> text(pay, R.id.order_name).equals("补登充值"));
        assertEquals("10.00元", text(pay, R.id.order_amt));
        assertEquals(citizen, text(pay, R.id.card_no));
    }

    @Test
    public void cardBalancePaymentMovesTheAmountFromThePayingCard() throws Exception {
        newUser();
        String virtual = virtualCard(3000), citizen = citizenCard();
        // This is a tr_type "2" order on the citizen card, paid through WALLET from the virtual
        // card. Virtual-card top-ups in these helpers use tr_type "1".
        String order = order(citizen, 1000, "2", "WALLET", virtual);
        OrderPayActivity pay = start(OrderPayActivity.class, payIntent(order).putExtra("is_budeng", true));
        // "卡转存" is the label for the WALLET channel.
        waitUntil(() -> text(pay, R.id.pay_way).equals("卡转存"));
        click(pay, R.id.pay);
        typePin("123456");
        ChargeResultActivity result = next(ChargeResultActivity.class);
        assertEquals(BUDENG_OK, text(result, R.id.text2));
        // 3000 − 1000 = 2000 fen stay on the paying card, and the citizen card receives the 1000.
        assertEquals("2000", balance(virtual));
        assertEquals("1000", balance(citizen));
    }

    @Test
    public void buDengOrderIsRefundedWithThePayPassword() throws Exception {
        newUser();
        String citizen = citizenCard();
        String order = paidRecharge(citizen, 1000, "2");
        BuDengMainActivity hub = start(BuDengMainActivity.class);
        // The quit entry opens the order list with type 1.
        click(hub, R.id.quit);
        Intent refunds = started();
        assertEquals(1, refunds.getIntExtra("type", 0));
        OrderListActivity list = start(OrderListActivity.class, refunds);
        RecyclerView orders = list.findViewById(R.id.list);
        waitUntil(() -> rows(orders) == 1);
        clickItem(orders, 0);
        CancelOrderActivity cancel = next(CancelOrderActivity.class);
        assertEquals(order, text(cancel, R.id.order_id));
        // A paid BuDeng order that has not been applied yet shows "待补登".
        assertEquals("待补登", text(cancel, R.id.budeng));
        click(cancel, R.id.comfir);
        typePin("123456");
        CancelOrderResultActivity result = next(CancelOrderResultActivity.class);
        assertEquals("退款成功", text(result, R.id.text));
        // The refund takes the 1000 fen back off the citizen card, leaving 0.
        assertEquals("0", balance(citizen));
    }

    @Test
    public void refundApplicationIsSentAndListedAsUnderReview() throws Exception {
        newUser();
        String virtual = virtualCard(1500);
        profile();
        RefundApplyActivity apply = start(RefundApplyActivity.class);
        assertEquals(virtual, text(apply, R.id.tv_card_no));
        // 1500 fen shows as "15.00元".
        assertEquals("15.00元", text(apply, R.id.tv_balance));
        type(apply, R.id.et_name, "陈晓");
        type(apply, R.id.et_phone, user.mobile);
        type(apply, R.id.et_bank, "6222020000000001");
        type(apply, R.id.et_bank_name, "工商银行");
        // Submitting raises the toast and then finishes the screen.
        assertEquals("申请已提交", toastOf(() -> click(apply, R.id.bt_apply)));
        waitUntil(apply::isFinishing);

        RefundListActivity list = start(RefundListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitUntil(() -> rows(rv) == 1);
        assertEquals("卡号：" + virtual, itemText(rv, 0, R.id.tv_card_no));
        // A fresh application shows tv_status2. Elsewhere in this class an approved application
        // shows tv_status1 and a rejected one shows tv_status3.
        assertTrue(rowShown(rv, 0, R.id.tv_status2));
    }

    // ---- rules

    @Test
    public void chargeScreensCheckAmountPayWayAndLimits() throws Exception {
        newUser();
        String virtual = virtualCard(0), citizen = citizenCard();
        profile();
        CodeChargeActivity code = start(CodeChargeActivity.class);
        confirmNotice();
        assertEquals("卡号：" + virtual, text(code, R.id.card_no));
        // The screen checks in a fixed order: first that an amount is chosen.
        assertEquals("请输入正确充值金额", toastOf(() -> click(code, R.id.comfir)));
        clickItem(code.findViewById(R.id.amt), 0);
        // Second, that a pay way is chosen.
        assertEquals("请选择支付方式", toastOf(() -> click(code, R.id.comfir)));
        clickItem(code.findViewById(R.id.amt), 5); // 其他
        type(code, R.id.edit_amt, "250");
        clickItem(payWays(code, 3), 1);
        // Third, the single-charge cap: 250元 is over 200元.
        assertEquals("单笔最大充值上限为200元", toastOf(() -> click(code, R.id.comfir)));

        // These three orders put 20000 + 20000 + 5000 = 45000 fen of paid charges on the citizen
        // card. The expected message then allows only 50.00元, so a 100元 charge is refused.
        paidRecharge(citizen, 20000, "2");
        paidRecharge(citizen, 20000, "2");
        paidRecharge(citizen, 5000, "2");
        BuDengChargeActivity budeng = start(BuDengChargeActivity.class, budengIntent(citizen));
        confirmNotice();
        clickItem(budeng.findViewById(R.id.amt), 3); // 100元
        clickItem(payWays(budeng, 3), 1);
        assertEquals("您的账户已超限额，最多可充值50.00元", toastOf(() -> click(budeng, R.id.comfir)));
    }

    @Test
    public void cardBalancePaymentNeedsEnoughBalanceOnThePayingCard() throws Exception {
        newUser();
        String virtual = virtualCard(0), citizen = citizenCard();
        BuDengChargeActivity a = start(BuDengChargeActivity.class, budengIntent(citizen));
        confirmNotice();
        clickItem(a.findViewById(R.id.amt), 0);
        RecyclerView ways = payWays(a, 3);
        // Row 0 of the pay ways is the wallet item, which holds its own list of paying cards once
        // select is tapped.
        View wallet = item(ways, 0);
        wallet.findViewById(R.id.select).performClick();
        RecyclerView walletCards = wallet.findViewById(R.id.list);
        waitUntil(() -> rows(walletCards) == 2);
        // Row 0 of that list is labelled with a text ending in the virtual card's number.
        assertTrue(itemText(walletCards, 0, R.id.pay_name).endsWith(virtual));
        clickItem(walletCards, 0);
        // A card with 0 fen cannot pay 10元.
        assertEquals("卡内余额不足", toastOf(() -> click(a, R.id.comfir)));
        // The balance check fails before any order is made, so the user has no CHG orders.
        assertEquals(0, post("A/A008", "order_type", "CHG").getAsJsonArray("list").size());
    }

    @Test
    public void wrongPayPasswordFailsPaymentAndRefund() throws Exception {
        newUser();
        String virtual = virtualCard(3000), citizen = citizenCard();
        String paid = paidRecharge(citizen, 500, "2");
        // The bean carries only the order id, which is all the refund screen needs here.
        BudengListResp.DataBean.ListBean bean = new BudengListResp.DataBean.ListBean();
        bean.setOrder_id(paid);
        CancelOrderActivity cancel = start(CancelOrderActivity.class, new Intent(App.getInstance(), CancelOrderActivity.class).putExtra("bean", bean));
        click(cancel, R.id.comfir);
        // The wrong password is 654321; newUser's pay password is 123456.
        typePin("654321");
        CancelOrderResultActivity refund = next(CancelOrderResultActivity.class);
        assertEquals("退款失败", text(refund, R.id.text));
        assertEquals("支付密码错误", text(refund, R.id.text2));

        String order = order(citizen, 1000, "2", "WALLET", virtual);
        OrderPayActivity pay = start(OrderPayActivity.class, payIntent(order).putExtra("is_budeng", true));
        waitUntil(() -> text(pay, R.id.pay_way).equals("卡转存"));
        click(pay, R.id.pay);
        typePin("654321");
        ChargeResultActivity result = next(ChargeResultActivity.class);
        assertEquals("充值失败", text(result, R.id.text));
        assertEquals("支付密码错误", text(result, R.id.text2));
        // A failed payment moves nothing: the virtual card keeps 3000 fen and the citizen card
        // keeps 500.
        assertEquals("3000", balance(virtual));
        assertEquals("500", balance(citizen));
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaidAndItCanBeClosed() throws Exception {
        newUser();
        String virtual = virtualCard(0);
        // An Alipay order has an empty pay_card_no.
        String order = order(virtual, 1000, "1", "ALIPAY", "");
        OrderPayActivity pay = start(OrderPayActivity.class, payIntent(order));
        waitUntil(() -> text(pay, R.id.pay_way).equals("支付宝"));
        // Paying does not complete the order here, so the result screen reports failure and offers
        // "继续充值".
        click(pay, R.id.pay);
        ChargeResultActivity result = next(ChargeResultActivity.class);
        assertEquals("充值失败", text(result, R.id.text));
        assertEquals("继续充值", text(result, R.id.comfir));
        // order_state "0" means the order is still unpaid and can be paid again.
        assertEquals("0", post("A/A009", "order_id", order).get("order_state").getAsString());
        assertEquals("0", balance(virtual));

        OrderPayActivity again = start(OrderPayActivity.class, payIntent(order));
        waitUntil(() -> text(again, R.id.order_no).equals(order));
        click(again, R.id.cancle_pay);
        // Confirming the cancel dialog closes the order, which moves it to state "2".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit).performClick();
        waitUntil(again::isFinishing);
        assertEquals("2", post("A/A009", "order_id", order).get("order_state").getAsString());

        String wx = order(virtual, 1000, "1", "WECHAT", "");
        OrderPayActivity wechat = start(OrderPayActivity.class, payIntent(wx));
        waitUntil(() -> text(wechat, R.id.pay_way).equals("微信支付"));
        // Without a WeChat client the screen only raises a toast, and the order stays in state
        // "0".
        assertEquals("未安装微信客户端，请下载安装", toastOf(() -> click(wechat, R.id.pay)));
        assertEquals("0", post("A/A009", "order_id", wx).get("order_state").getAsString());
    }

    @Test
    public void withoutACardTheBusCodeOffersOneAndCodeChargeAsksForOne() throws Exception {
        newUser();
        profile();
        // With no card, the screen opens a "无可用卡" dialog, and closing it finishes the screen.
        BusCodeActivity bus = start(BusCodeActivity.class, new Intent(App.getInstance(), BusCodeActivity.class).putExtra("stype", "0"));
        Dialog none = ShadowDialog.getLatestDialog();
        assertEquals("无可用卡", ((TextView) none.findViewById(R.id.tv_dialog_title)).getText().toString());
        none.findViewById(R.id.close).performClick();
        assertTrue(bus.isFinishing());

        CodeChargeActivity a = start(CodeChargeActivity.class);
        // Code charge raises a toast as it starts when the user has no card.
        assertEquals("未查询到卡片", toast());
        confirmNotice();
        clickItem(a.findViewById(R.id.amt), 0);
        // Without a card only two pay ways are listed, because 卡转存 needs a paying card.
        clickItem(payWays(a, 2), 0); // 支付宝, 微信支付
        assertEquals("请选择充值卡号", toastOf(() -> click(a, R.id.comfir)));
    }

    @Test
    public void anUnpaidOrderIsOfferedForPaymentBeforeANewCharge() throws Exception {
        newUser();
        String virtual = virtualCard(0);
        profile();
        // Seeds an unpaid Alipay order before the screen opens.
        String order = order(virtual, 1000, "1", "ALIPAY", "");
        start(CodeChargeActivity.class);
        confirmNotice();
        // After the notice, a dialog mentions the unpaid order, and confirming it starts payment
        // for that same order_id.
        waitUntil(() -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString().contains("未支付订单"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit).performClick();
        assertEquals(order, started().getStringExtra("order_id"));
    }

    @Test
    public void cardManageDialogChecksItsFieldsThenEditsAndDeletes() throws Exception {
        newUser();
        String citizen = citizenCard();
        // Adds the user's own card with an old remark, so the list starts with one row.
        post("AC/AC04", "type", "add", "card_no", citizen, "card_remark", "旧备注");
        CardListActivity list = start(CardListActivity.class);
        confirmNotice();
        RecyclerView cards = list.findViewById(R.id.rv_news);
        waitUntil(() -> rows(cards) == 1);
        click(list, R.id.add);
        Dialog add = ShadowDialog.getLatestDialog();
        // An empty card number is refused before anything is sent.
        assertEquals("请输入市民卡号", toastOf(() -> add.findViewById(R.id.but).performClick()));
        add.findViewById(R.id.close).performClick();

        // Item 0 of the chooser opens the remark editor.
        Dialog edit = manage(cards, 0);
        ((TextView) edit.findViewById(R.id.card_market)).setText("");
        // An empty remark is refused; the next lines set a new one and save it.
        assertEquals("请输入备注信息", toastOf(() -> edit.findViewById(R.id.but).performClick()));
        ((TextView) edit.findViewById(R.id.card_market)).setText("新备注");
        edit.findViewById(R.id.but).performClick();
        waitUntil(() -> "新备注".equals(itemText(cards, 0, R.id.remark)));

        // Item 1 deletes the card, confirmed with the same button; the list empties, and AC03 then
        // returns no cards.
        manage(cards, 1).findViewById(R.id.but).performClick();
        waitUntil(() -> rows(cards) == 0);
        assertEquals(0, post("AC/AC03").getAsJsonArray("list").size());
    }

    @Test
    public void buDengOrderListPagesByFifteen() throws Exception {
        newUser();
        String citizen = citizenCard();
        paidRecharge(citizen, 100, "2");
        OrderListActivity list = start(OrderListActivity.class, new Intent(App.getInstance(), OrderListActivity.class).putExtra("type", 2));
        RecyclerView orders = list.findViewById(R.id.list);
        waitUntil(() -> rows(orders) == 1); // a short page: no more to load
        // Adds 15 more orders, 16 in all, one more than a page.
        for (int i = 0; i < 15; i++) paidRecharge(citizen, 100, "2");
        SmartRefreshLayout layout = list.findViewById(R.id.refresh_layout);
        layout.autoRefresh();
        // A refresh reloads only the first page of 15.
        waitUntil(() -> rows(orders) == 15);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the refresh ends
        layout.autoLoadMore();
        // Loading more appends the 16th order.
        waitUntil(() -> rows(orders) == 16);
    }

    @Test
    public void refundApplyChecksItsFieldsInOrder() throws Exception {
        newUser();
        profile();
        RefundApplyActivity a = start(RefundApplyActivity.class);
        assertEquals("请选择卡号", text(a, R.id.tv_card_no));
        assertEquals("请输入姓名", toastOf(() -> click(a, R.id.bt_apply)));
        type(a, R.id.et_name, "陈晓");
        assertEquals("请输入手机号", toastOf(() -> click(a, R.id.bt_apply)));
        // Seven digits do not count as a valid phone number.
        type(a, R.id.et_phone, "1370000");
        assertEquals("请输入正确的手机号", toastOf(() -> click(a, R.id.bt_apply)));
        type(a, R.id.et_phone, user.mobile);
        assertEquals("请输入银行卡号", toastOf(() -> click(a, R.id.bt_apply)));
        type(a, R.id.et_bank, "6222020000000001");
        assertEquals("请输入开户行", toastOf(() -> click(a, R.id.bt_apply)));
        type(a, R.id.et_bank_name, "工商银行");
        // With every text field filled, the missing card is the last check.
        assertEquals("请选择卡号", toastOf(() -> click(a, R.id.bt_apply)));
        // Choosing a card when the user has none raises a toast in place of a picker.
        assertEquals("未查询到卡片", toastOf(() -> click(a, R.id.rl_choose_card)));
    }

    @Test
    public void refundListShowsAuditStatesAndEndsPaging() throws Exception {
        newUser();
        String virtual = virtualCard(1000), citizen = citizenCard();
        paidRecharge(citizen, 800, "2");
        // The virtual card's application is approved; the citizen card's is rejected with a
        // reason.
        CardRoutes.auditRefund(server, refund(virtual), true, "");
        CardRoutes.auditRefund(server, refund(citizen), false, "账户信息有误");
        RefundListActivity list = start(RefundListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitUntil(() -> rows(rv) == 2);
        // The later application is listed first.
        assertEquals("卡号：" + citizen, itemText(rv, 0, R.id.tv_card_no));
        assertTrue(rowShown(rv, 0, R.id.tv_status3));
        assertEquals("不通过原因：账户信息有误", itemText(rv, 0, R.id.tv_reson));
        assertTrue(rowShown(rv, 1, R.id.tv_status1));
        // Both rows fit on the first page, so loading more only reports that no data is left.
        assertEquals("没有更多数据了...", toastOf(() -> ((SmartRefreshLayout) list.findViewById(R.id.refresh)).autoLoadMore()));
    }

    @Test
    public void refundListPulledUpAfterItsFirstPageFailed() throws Exception {
        newUser();
        refund(virtualCard(1000));
        server.store.login(user); // logged in on another phone: this session has ended
        RefundListActivity list = start(RefundListActivity.class);
        assertEquals("请先登录", toast()); // A013
        // Even after the first page failed, loading more still ends with the no-more-data toast.
        assertEquals("没有更多数据了...", toastOf(() -> ((SmartRefreshLayout) list.findViewById(R.id.refresh)).autoLoadMore()));
    }

    // ---- the user and their cards, made through the stand-in's own paths

    /** A new user logged in as LoginActivity leaves it, pay password 123456. */
    private void newUser() {
        String mobile;
        do {
            // nextInt(9000) gives 0..8999, and adding 1000 gives 1000..9999. Every mobile is
            // therefore 11 digits, and the loop retries while one is already taken.
            mobile = "1370000" + (1000 + RANDOM.nextInt(9000));
        } while (server.store.byMobile(mobile) != null);
        user = loggedIn(mobile);
    }

    /** The user's virtual card (AC06) holding fen. */
    private String virtualCard(long fen) throws Exception {
        // card_type "910" creates the virtual card.
        String no = post("AC/AC06", "card_type", "910").get("card_no").getAsString();
        // A non-zero balance is added as a paid tr_type "1" charge; 0 fen adds nothing.
        if (fen > 0) paidRecharge(no, fen, "1");
        return no;
    }

    /** A citizen card of the user's own: real-name check, application, issue by the back office, binding. */
    private String citizenCard() throws Exception {
        // The certificate base is a fixed prefix plus the mobile from index 4. That makes 17
        // characters, distinct for each user.
        post("U/U014", "name", "陈晓", "cert_no", cert("3700001990" + user.mobile.substring(4)), "img", "face");
        // card_type "200" with apply_type "0" is an application, so it answers with an apply_id
        // and not a card number.
        String apply = post("AC/AC06", "card_type", "200", "apply_type", "0", "reside_address", "太仓").get("apply_id").getAsString();
        // The application's state is set on the server before AC16 is asked for the card number,
        // which AC11 then binds.
        CardRoutes.setApplyState(server, apply, "4", "");
        String no = post("AC/AC16").get("card_no").getAsString();
        post("AC/AC11", "card_no", no);
        return no;
    }

    /**
     * Creates a CHG order through A002, with the amount as a fen string. Callers pass an empty
     * payCardNo for Alipay and WeChat.
     */
    private String order(String cardNo, long fen, String trType, String channel, String payCardNo) throws Exception {
        return post("A/A002", "order_type", "CHG", "tr_type", trType, "card_no", cardNo, "tr_amt", String.valueOf(fen),
                "pay_channel", channel, "pay_card_no", payCardNo).get("order_id").getAsString();
    }

    /**
     * Returns the apply_id that CardRoutes.auditRefund takes.
     */
    private String refund(String cardNo) throws Exception {
        return post("A/A012", "card_no", cardNo, "name", "陈晓", "mobile", user.mobile, "account_no", "6222020000000001",
                "bank_name", "工商银行").get("apply_id").getAsString();
    }

    /**
     * Scans the AC01 card list and returns the balance in fen as text; it fails the test if the
     * card is missing.
     */
    private String balance(String cardNo) throws Exception {
        for (JsonElement e : post("AC/AC01").getAsJsonArray("list")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("card_no").getAsString().equals(cardNo)) return c.get("balance").getAsString();
        }
        throw new AssertionError("no card " + cardNo);
    }

    /** Posts a request as the app builds it (EncryptionBeanUtils) and returns the data of a success answer. */
    private static JsonObject post(String path, String... kv) throws Exception {
        Map<String, Object> body = new HashMap<>();
        // Reads kv as key/value pairs. An odd count throws on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) body.put(kv[i], kv[i + 1]);
        // The body is built by EncryptionBeanUtils, the same way the app builds it.
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + path)
                .post(EncryptionBeanUtils.getInstance().getBody(body)).build();
        // The call is synchronous, and try-with-resources closes the response.
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // Any result other than "0" fails the test, with the whole answer as the message.
            assertEquals(answer.toString(), "0", answer.get("result").getAsString());
            // When the answer has no data, an empty object is returned so callers can still read
            // from it.
            return answer.has("data") ? answer.getAsJsonObject("data") : new JsonObject();
        }
    }

    // ---- screens

    private static Intent payIntent(String order) {
        return new Intent(App.getInstance(), OrderPayActivity.class).putExtra("order_id", order);
    }

    /** The intent CardAdapter builds for a card (balance as AC01 reports it). */
    private Intent budengIntent(String cardNo) throws Exception {
        // The extras are card_no, size 1 and the balance from AC01.
        return new Intent(App.getInstance(), BuDengChargeActivity.class).putExtra("card_no", cardNo).putExtra("size", 1)
                .putExtra("balance", balance(cardNo));
    }

    /** Waits out the 3 s lock of the "充值说明" dialog and confirms it. */
    private static void confirmNotice() {
        // Idling 4 s on the main looper passes the dialog's 3 s lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tv_dialog_submit).performClick();
        assertTrue(!notice.isShowing());
    }

    private static RecyclerView payWays(android.app.Activity a, int count) {
        RecyclerView ways = a.findViewById(R.id.pay_style);
        // Waits for an exact row count, which also shows whether a card-dependent pay way is
        // listed.
        waitUntil(() -> rows(ways) == count);
        return ways;
    }

    /** Opens a card row's 修改备注 (0) / 删除 (1) chooser item and returns the CardManageDialog. */
    private static Dialog manage(RecyclerView cards, int item) {
        // Always works on row 0.
        waitUntil(() -> cards.findViewHolderForAdapterPosition(0) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-click guard
        // img_gdd opens the chooser.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_gdd).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item index doubles as the row id.
        chooser.getListView().performItemClick(null, item, item);
        // Idles the main looper so the chosen dialog is showing before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static int rows(RecyclerView rv) {
        // Returns -1 until an adapter is set, so waits on a count cannot pass early; the adapter
        // is cast to BaseQuickAdapter.
        return rv.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static boolean rowShown(RecyclerView rv, int position, int id) {
        return item(rv, position).findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static PopupWindow popup() {
        // Waits for a popup that is both the latest and showing, so a stale closed one is not
        // returned.
        ShadowApplication app = shadowOf(App.getInstance());
        waitUntil(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        return app.getLatestPopupWindow();
    }
}
