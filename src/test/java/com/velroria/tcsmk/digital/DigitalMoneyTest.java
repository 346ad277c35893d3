/*
 * Drives the digital RMB wallet screens. Each test uses its own fixed mobile, builds a verified
 * holder, and opens the wallet through the open screen with the SMS code read back from
 * server.store. It then works the wallet menu, the pay records and merchant signing. The home
 * entry picks its target screen by bind state, which openWallet and unbind change in turn. A wrong
 * code is made by taking whichever of "000000" and "111111" differs from the issued one.
 */
package com.velroria.tcsmk.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.tcsmk.AppTest;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.adapter.DigitalNoPayAdapter;
import com.velroria.tcsmk.base.cardmanage.adapter.StickyListAdapter;
import com.velroria.tcsmk.base.cardmanage.bean.StickyItem;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalMoneyActivity;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalMoneyOpenActivity;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalMoneyOpenResultActivity;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalMoneyResultActivity;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalMoneyYzActivity;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalNoPayActivity;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalNoPayDetailActivity;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalPayListActivity;
import com.velroria.tcsmk.base.cardmanage.ui.DigitalPayListDetailActivity;
import com.velroria.tcsmk.base.charge.ui.BusCodeActivity;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** The digital RMB screens: home entry, opening the wallet, wallet home and unbind, pay records, password-free merchants. */
public class DigitalMoneyTest extends AppTest {
    /**
     * Registered by holder and typed by openWallet, so the two match.
     */
    private static final String CERT = "331002199003070313";

    @Test
    public void homeEntryOpensByTheWalletsBindState() {
        String mobile = "13900000011";
        holder(mobile);
        MainActivity main = home();
        clickMenu(main, "digital_money");
        started(DigitalMoneyOpenActivity.class); // 0: not opened

        openWallet(mobile);
        clickMenu(main, "digital_money");
        started(DigitalMoneyActivity.class); // 1: open

        // Unbinding from a freshly started wallet screen is enough to switch the entry to its
        // closed state.
        unbind(start(DigitalMoneyActivity.class));
        started(DigitalMoneyResultActivity.class);
        clickMenu(main, "digital_money");
        started(DigitalMoneyOpenActivity.class); // 2: closed
    }

    @Test
    public void openingTheWalletWithItsSmsCodeBindsIt() {
        String mobile = "13900000012";
        holder(mobile);
        Intent result = openWallet(mobile);
        // resultStr "0" means success.
        assertEquals("0", result.getStringExtra("resultStr"));
        DigitalMoneyOpenResultActivity done = start(DigitalMoneyOpenResultActivity.class, result);
        assertEquals("绑定成功", text(done, R.id.tv_content));
        // On success the retry button stays hidden; but_send opens the wallet and finishes this
        // screen.
        assertFalse(shown(done, R.id.but_sb_send));
        click(done, R.id.but_send);
        started(DigitalMoneyActivity.class);
        assertTrue(done.isFinishing());
    }

    @Test
    public void openScreenChecksItsFieldsAndRejectsAWrongCode() {
        String mobile = "13900000013";
        holder(mobile);
        DigitalMoneyOpenActivity open = start(DigitalMoneyOpenActivity.class);
        // Requesting a code checks only the phone.
        assertToast("请输入手机号", open, R.id.tv_code);
        type(open, R.id.et_phone, "1390000");
        assertToast("请输入正确手机号", open, R.id.tv_code);
        // The phone is cleared so that submitting reports the missing ID number first. Submit
        // checks, in order, ID number, phone, phone format, code and code length.
        type(open, R.id.et_phone, "");
        assertToast("请输入身份证号", open, R.id.but_send);
        type(open, R.id.et_certno, CERT);
        assertToast("请输入手机号", open, R.id.but_send);
        type(open, R.id.et_phone, "1390000");
        assertToast("请输入正确手机号", open, R.id.but_send);
        type(open, R.id.et_phone, mobile);
        assertToast("请输入验证码", open, R.id.but_send);
        // Three digits are too short to count as a code.
        type(open, R.id.et_code, "123");
        assertToast("请输入正确验证码", open, R.id.but_send);

        assertToast("验证码已发送", open, R.id.tv_code);
        // Types whichever fixed code differs from the one issued for type "dy", so the code is
        // certain to be wrong.
        type(open, R.id.et_code, "000000".equals(server.store.lastSmsCode(mobile, "dy")) ? "111111" : "000000");
        assertToast("验证码错误", open, R.id.but_send);
        assertFalse(open.isFinishing());
        // A rejected code neither finishes the screen nor starts another.
        assertNull(nextStarted());
    }

    @Test
    public void walletShowsItsBankCardAndUnbindsThroughDY03() {
        String mobile = "13900000014";
        holder(mobile);
        openWallet(mobile);
        DigitalMoneyActivity wallet = start(DigitalMoneyActivity.class);
        // The bank label ends with four digits in parentheses.
        waitUntil(() -> text(wallet, R.id.tv_bank_num).matches("中国工商银行数字钱包\\(\\d{4}\\)"));
        RecyclerView menu = wallet.findViewById(R.id.recyclerView);
        clickItem(menu, 0); // 扫码付款
        // 扫码付款 opens BusCodeActivity with stype "1"; the charge tests use "0".
        assertEquals("1", started(BusCodeActivity.class).getStringExtra("stype"));
        clickItem(menu, 1); // 交易记录
        started(DigitalPayListActivity.class);

        unbind(wallet);
        Intent result = started(DigitalMoneyResultActivity.class);
        assertEquals("0", result.getStringExtra("resultStr"));
        assertEquals("解绑成功", text(start(DigitalMoneyResultActivity.class, result), R.id.tv_content));
    }

    @Test
    public void payRecordsGroupByMonthAndOpenTheDY11Detail() {
        String mobile = "13900000015";
        holder(mobile);
        openWallet(mobile);
        DigitalPayListActivity screen = start(DigitalPayListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StickyListAdapter rows = (StickyListAdapter) list.getAdapter();
        // More than one row means at least a header and a record have loaded.
        waitUntil(() -> rows.getItemCount() > 1);

        // The number of records in the server's data, used to check the row total.
        int records = server.data.getAsJsonObject("digital").getAsJsonArray("records").size();
        Set<String> months = new HashSet<>();
        String month = null;
        // Each header must name a new month. Each record's order_time must start with the header
        // above it.
        for (int i = 0; i < rows.getItemCount(); i++) {
            StickyItem item = rows.getItem(i);
            if (item.isHeadSticky()) {
                month = item.getHeadTitle();
                assertTrue(months.add(month));
            } else {
                assertTrue(item.getNewInfo().getOrder_time().startsWith(month));
            }
        }
        // The rows are exactly the records plus one header for each month.
        assertEquals(records + months.size(), rows.getItemCount());
        assertTrue(rows.getItem(0).isHeadSticky());
        // Row 0 is a header, so row 1 is the newest record.
        assertEquals("台州公交乘车", itemText(list, 1, R.id.tv_title)); // newest first
        assertEquals("+2.00", itemText(list, 1, R.id.tv_money));

        clickItem(list, 1);
        Intent detail = started(DigitalPayListDetailActivity.class);
        assertEquals(rows.getItem(1).getNewInfo().getOrder_id(), detail.getStringExtra("orderId"));
        DigitalPayListDetailActivity shown = start(DigitalPayListDetailActivity.class, detail);
        waitUntil(() -> text(shown, R.id.tv_title).equals("台州公交乘车"));
        assertEquals("+2.00", text(shown, R.id.tv_money));
        assertEquals("2.00", text(shown, R.id.tv_order_money));
        assertEquals("交易成功", text(shown, R.id.tv_order_type));
        assertEquals(detail.getStringExtra("orderId"), text(shown, R.id.tv_order_id));
        assertEquals("数字人民币", text(shown, R.id.tv_order_pay_state));
        assertEquals("公交扫码乘车", text(shown, R.id.tv_remark));
    }

    @Test
    public void payRecordsFilterByStateAndMonthAndShowNoneWhenEmpty() {
        String mobile = "13900000016";
        holder(mobile);
        openWallet(mobile);
        DigitalPayListActivity screen = start(DigitalPayListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StickyListAdapter rows = (StickyListAdapter) list.getAdapter();
        // More than two rows shows that the unfiltered list has loaded.
        waitUntil(() -> rows.getItemCount() > 2);
        View bar = screen.findViewById(R.id.sticky_container);

        click(screen, R.id.tv_action);
        Dialog types = ShadowDialog.getLatestDialog();
        // Submitting with no type chosen is refused.
        assertEquals("请选择类型", toastOf(() -> types.findViewById(R.id.tv_dialog_submit).performClick()));
        clickItem(types.findViewById(R.id.recyclerView), 2); // 已撤销 (09)
        types.findViewById(R.id.tv_dialog_submit).performClick();
        // Two rows are one month header and the single revoked record.
        waitUntil(() -> rows.getItemCount() == 2);
        assertEquals("台州公交乘车", rows.getItem(1).getNewInfo().getOrder_note());
        assertEquals("已撤销", ((TextView) bar.findViewById(R.id.tv_action)).getText().toString());
        assertFalse(shown(screen, R.id.layout_none));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bar.findViewById(R.id.tv_title).performClick();
        // The picker's views are found by tag.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) picker.findViewWithTag("year")).setValue(2015);
        ((NumberPicker) picker.findViewWithTag("month")).setValue(1);
        picker.findViewWithTag("submit").performClick();
        // January 2015 has no records, so the empty layout shows, under a single header.
        waitUntil(() -> shown(screen, R.id.layout_none));
        assertEquals("2015-01", ((TextView) bar.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, rows.getItemCount()); // only the empty month's header
    }

    @Test
    public void passwordFreeMerchantIsSignedWithItsCodeAndCancelled() {
        String mobile = "13900000017";
        holder(mobile);
        openWallet(mobile);
        clickItem(start(DigitalMoneyActivity.class).findViewById(R.id.recyclerView), 2); // 免密签约商户
        DigitalNoPayActivity merchants = next(DigitalNoPayActivity.class);
        RecyclerView list = merchants.findViewById(R.id.list);
        // Three merchants are listed.
        waitUntil(() -> ((DigitalNoPayAdapter) list.getAdapter()).getData().size() == 3);
        assertEquals("未签约", itemText(list, 0, R.id.tv_type_name));
        assertEquals("商户号：888331000100001", itemText(list, 0, R.id.tv_no));

        clickItem(list, 0);
        DigitalMoneyYzActivity sign = next(DigitalMoneyYzActivity.class);
        waitUntil(() -> !text(sign, R.id.tv_phone).isEmpty()); // DY04
        click(sign, R.id.tv_code);
        // The SMS type is "dy_sign_" plus the merchant number.
        String type = "dy_sign_888331000100001";
        waitUntil(() -> server.store.lastSmsCode(mobile, type) != null);
        type(sign, R.id.et_code, server.store.lastSmsCode(mobile, type));
        // A correct code signs the merchant and finishes the screen.
        assertToast("签约成功", sign, R.id.comfir);
        assertTrue(sign.isFinishing());

        RecyclerView again = start(DigitalNoPayActivity.class).findViewById(R.id.list);
        waitUntil(() -> ((DigitalNoPayAdapter) again.getAdapter()).getData().size() == 3);
        assertEquals("已签约", itemText(again, 0, R.id.tv_type_name));
        clickItem(again, 0);
        DigitalNoPayDetailActivity detail = next(DigitalNoPayDetailActivity.class);
        assertEquals("台州公交集团", text(detail, R.id.tv_name));
        click(detail, R.id.comfir);
        // Confirming ends the contract and finishes the detail screen.
        assertEquals("解约成功", toastOf(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick())); // 确认
        assertTrue(detail.isFinishing());

        RecyclerView last = start(DigitalNoPayActivity.class).findViewById(R.id.list);
        waitUntil(() -> ((DigitalNoPayAdapter) last.getAdapter()).getData().size() == 3);
        // The list then shows the merchant as "已解约".
        assertEquals("已解约", itemText(last, 0, R.id.tv_type_name));
    }

    @Test
    public void signingNeedsACodeAndRejectsAWrongOne() {
        String mobile = "13900000018";
        holder(mobile);
        openWallet(mobile);
        RecyclerView list = start(DigitalNoPayActivity.class).findViewById(R.id.list);
        waitUntil(() -> ((DigitalNoPayAdapter) list.getAdapter()).getData().size() == 3);
        // Row 1 is merchant 888331000100002, so its code is sent under that number's type.
        clickItem(list, 1);
        DigitalMoneyYzActivity sign = next(DigitalMoneyYzActivity.class);
        assertToast("请输入验证码", sign, R.id.comfir);
        click(sign, R.id.tv_code);
        String type = "dy_sign_888331000100002";
        waitUntil(() -> server.store.lastSmsCode(mobile, type) != null);
        // Types whichever fixed code differs from the issued one.
        type(sign, R.id.et_code, "000000".equals(server.store.lastSmsCode(mobile, type)) ? "111111" : "000000");
        assertToast("验证码错误", sign, R.id.comfir);
        assertFalse(sign.isFinishing());
    }

    // ---- helpers

    /** A logged-in user with a verified identity (the entry needs one). */
    private static Store.User holder(String mobile) {
        // Uses the shared ID number so openWallet can type the same one.
        return verified(mobile, "周明远", CERT);
    }

    /** Opens the user's wallet on the open screen (DY01 code, DY02); returns the result screen's intent. */
    private static Intent openWallet(String mobile) {
        DigitalMoneyOpenActivity open = start(DigitalMoneyOpenActivity.class);
        type(open, R.id.et_phone, mobile);
        // The code has to be requested before it can be read back from server.store.
        assertToast("验证码已发送", open, R.id.tv_code);
        type(open, R.id.et_certno, CERT);
        // Reads the code issued for type "dy" to this mobile.
        type(open, R.id.et_code, server.store.lastSmsCode(mobile, "dy"));
        click(open, R.id.but_send);
        // A successful opening finishes the open screen and starts the result screen.
        Intent result = started(DigitalMoneyOpenResultActivity.class);
        assertTrue(open.isFinishing());
        return result;
    }

    /** 账户解绑 on the wallet screen, confirmed. */
    private static void unbind(DigitalMoneyActivity wallet) {
        // Menu row 3 is 账户解绑.
        clickItem(wallet.findViewById(R.id.recyclerView), 3);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否解绑当前账户？", ((TextView) ask.findViewById(R.id.tv_dialog_content)).getText().toString());
        ask.findViewById(R.id.tv_dialog_cancel).performClick(); // 确认
    }

    private static void assertToast(String expected, Activity activity, int id) {
        // Clicks the view and expects exactly this text as the toast.
        assertEquals(expected, toastOf(() -> click(activity, id)));
    }
}
