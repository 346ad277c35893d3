/*
 * Top-up screen for the ride-code balance of one card. It takes the card number from the "cardNo"
 * extra or the stored user info, then lets the presenter's queryCard result pick the actual ride
 * card and its balance. The user picks a preset amount or types one, picks a pay way loaded for
 * order type "CHG", and confirms. That creates a charge order whose id is passed to
 * OrderPayActivity. A notice with a three-second countdown must be confirmed before the first
 * check for unpaid orders runs, and onResume repeats that check whenever the notice is closed.
 * Amounts are in fen and limited to 200 yuan per charge and to the room left under 500 yuan.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.charge.adapter.AmtAdapter;
import com.velroria.tcsmk.base.charge.adapter.PayTypeAdapter;
import com.velroria.tcsmk.base.charge.bean.AmtBean;
import com.velroria.tcsmk.base.charge.bean.ChargeOrderReq;
import com.velroria.tcsmk.base.charge.bean.ChargeOrderResp;
import com.velroria.tcsmk.base.charge.bean.NoPayOrderReq;
import com.velroria.tcsmk.base.charge.bean.NoPayOrderResp;
import com.velroria.tcsmk.base.charge.bean.PayWayReq;
import com.velroria.tcsmk.base.charge.bean.PayWayResp;
import com.velroria.tcsmk.base.charge.model.CodeChargePresent;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.AmountUtil;
import com.velroria.tcsmk.utils.EditInputFilter;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.CommonDialog;
import com.velroria.tcsmk.widget.NavigationBar;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;
import com.velroria.tcsmk.widget.selectcard.Cardbean;
import com.velroria.tcsmk.widget.selectcard.SelectCardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码乘车充值界面
 */
public class CodeChargeActivity extends XActivity<CodeChargePresent> implements SelectCardDialog.ClickCallBack, PayTypeAdapter.ClickCallBack {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.card_no)
    TextView cardNo;
    @BindView(R.id.select_card)
    TextView selectCard;
    @BindView(R.id.amt)
    RecyclerView amt;
    @BindView(R.id.edit_amt)
    EditText editAmt;
    @BindView(R.id.pay_style)
    RecyclerView payStyle;
    @BindView(R.id.comfir)
    Button comfir;
    @BindView(R.id.top_line)
    LinearLayout topLine;
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.relative_other)
    RelativeLayout relativeOther;

    AmtAdapter amtAdapter;
    PayTypeAdapter payTypeAdapter;
    /**
     * The six amount tiles; select 2 marks the tapped tile and 1 marks every other.
     */
    List<AmtBean> list = new ArrayList<>();
    List<PayWayResp.DataBean.ListBean> payWays = new ArrayList<>();
    /**
     * An empty string means no pay way has been chosen yet; confirm refuses until a selection sets
     * it.
     */
    String pay_way = "";
    private String pay_card_no;
    /**
     * pay_amt "0" means either the other tile or no tile is chosen, and in both cases confirm
     * reads the typed amount.
     */
    String card_no, pay_amt = "0";
    Userbean userbean;
    SelectCardDialog dialog;
    CommonDialog noticedialog;
    /**
     * 卡内余额上限500元减去当前余额（分）
     */
    int balance = 500 * 100;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The length filter caps the typed amount at five characters.
        editAmt.setFilters(new InputFilter[]{new EditInputFilter(1), new InputFilter.LengthFilter(5)});
        titleBar.setTitleText("扫码乘车充值");
        titleBar.setRightImageView(R.drawable.sm);
        titleBar.setRightImageViewVisable(true);
        titleBar.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNoticeDialog();
            }
        });
        img.setImageResource(R.drawable.smk);
        userbean = SharePerfUtils.getUserBean(this);
        // 从乘车码进入时带卡号，从首页进入时用当前乘车卡
        card_no = getIntent().getStringExtra("cardNo");
        if (TextUtils.isEmpty(card_no)) {
            UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(this);
            if (userInforBean != null) {
                card_no = userInforBean.getCard_no();
            }
        }
        // A null card number becomes "", so the equals checks at confirm work and the label shows
        // no number.
        if (card_no == null) {
            card_no = "";
        }
        cardNo.setText("卡号：" + card_no);
        // Hidden until queryCardScuess finds more than one eligible card.
        selectCard.setVisibility(View.GONE);
        // initAmt must run before initAmtList, which calls setNewData on the adapter that initAmt
        // creates; initPayType runs after card_no is resolved because the adapter receives it at
        // construction.
        initAmt();
        initPayType();
        initAmtList();
        queryPayWay();
        getP().queryCard(userbean);
        // Creates noticedialog, which onResume reads, so it must exist before onResume runs.
        showCommonDialog();
    }

    @Override
    public void showCommonDialog() {
        // Prevents a second notice from being stacked over one that is still open.
        if (noticedialog != null && noticedialog.isShowing()) {
            return;
        }
        noticedialog = new CommonDialog(context, "充值说明",
                "此充值后的金额，仅用于扫码乘车的使用，若想为实体卡充值，请选择补登充值。",
                1);
        noticedialog.setCancelable(false);
        // The submit click acts only once the label reads exactly "确定", which onFinish sets after
        // three seconds, so taps during the countdown are ignored.
        noticedialog.setPositiveText("确定(3s)");
        noticedialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noticedialog.getSumbText().equals("确定")) {
                    noticedialog.dismiss();
                    // The first unpaid-order check waits until the notice has been read and
                    // closed.
                    queryOrder();
                }
            }
        });
        timer.start();
        noticedialog.show();
    }

    /**
     * One shared timer ticks every second for three seconds; start() from showCommonDialog
     * restarts it. A tick with 2995 ms left shows 2995 / 1000 = 2.
     */
    CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {
            noticedialog.setPositiveText("确定(" + (l / 1000) + "s)");
        }

        @Override
        public void onFinish() {
            noticedialog.setPositiveText("确定");
        }
    };

    public void showNoticeDialog() {
        final CommonDialog dialog = new CommonDialog(context, "温馨提示",
                "此充值仅限用于扫码乘车充值，充值时请选择对应卡进行充值。\n" +
                        "扫码乘车每次充值上限为200元，卡内金额不得超过500元",
                1);
        dialog.setCancelable(false);
        dialog.setCloseClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveText("确定");
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the notice is open, its confirm button triggers the query, so querying here would
        // be a duplicate.
        if (!noticedialog.isShowing()) {
            queryOrder();
        }
    }

    private void queryPayWay() {
        PayWayReq req = new PayWayReq();
        // The same "CHG" order type is used for pay ways, the unpaid-order check and the charge
        // order itself.
        req.setOrder_type("CHG");
        req.setLogin_name(userbean.getLogin_name());
        getP().getPayWay(req);
    }

    private void queryOrder() {
        NoPayOrderReq req = new NoPayOrderReq();
        req.setLogin_name(userbean.getLogin_name());
        req.setOrder_type("CHG");
        req.setTr_type("1");
        getP().queryorder(req);
    }

    private void initAmtList() {
        // Each pair is a label and an amount in fen, so "10元" becomes "1000"; the "其他" tile uses
        // "0" as its custom-amount marker.
        String[][] amts = {{"10元", "1000"}, {"30元", "3000"}, {"50元", "5000"}, {"100元", "10000"}, {"200元", "20000"}, {"其他", "0"}};
        for (String[] a : amts) {
            AmtBean bean = new AmtBean();
            bean.setAmt_text(a[0]);
            bean.setAmt(a[1]);
            // Every tile starts unselected.
            bean.setSelect(1);
            list.add(bean);
        }
        amtAdapter.setNewData(list);
    }

    private void initAmt() {
        amt.setLayoutManager(new GridLayoutManager(this, 3));
        amtAdapter = new AmtAdapter(this, list);
        amtAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped tile, takes its amount, and shows the custom input row
                // only when that amount is "0".
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setSelect(2);
                        pay_amt = list.get(i).getAmt();
                        relativeOther.setVisibility(pay_amt.equals("0") ? View.VISIBLE : View.GONE);
                    } else {
                        list.get(i).setSelect(1);
                    }
                }
                amtAdapter.replaceData(list);
            }
        });
        amt.setAdapter(amtAdapter);
    }

    private void initPayType() {
        payStyle.setLayoutManager(new LinearLayoutManager(this));
        // 类型0：卡转存时不能用被充值的卡付款
        payTypeAdapter = new PayTypeAdapter(this, card_no, 0, this);
        payStyle.setAdapter(payTypeAdapter);
    }

    @OnClick({R.id.select_card, R.id.comfir})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comfir:
                // The custom amount is converted by AmountUtil.changeY2F, and a result of "0" is
                // rejected; this check applies only when pay_amt is "0".
                if (pay_amt.equals("0") && AmountUtil.changeY2F(editAmt.getText().toString().trim()).equals("0")) {
                    showToast("请输入正确充值金额");
                    return;
                }
                if (pay_way.equals("")) {
                    showToast("请选择支付方式");
                    return;
                }
                if (card_no.equals("")) {
                    showToast("请选择充值卡号");
                    return;
                }
                // Either the preset fen amount or the converted typed amount, so the limit checks
                // below always compare fen values.
                String amt = pay_amt.equals("0") ? AmountUtil.changeY2F(editAmt.getText().toString().trim()) : pay_amt;
                // With more than 200 yuan of room, the cap is 20000 fen: a card at 10000 fen has
                // 40000 room, so 25000 is rejected here.
                if (balance > 200 * 100 && Integer.valueOf(amt) > 200 * 100) {
                    showToast("单笔最大充值上限为200元");
                    return;
                }
                // With 200 yuan of room or less, the room itself is the cap: a card at 40000 fen
                // has 10000 room, so the toast reports 100 yuan as the maximum.
                if (balance <= 200 * 100 && Integer.valueOf(amt) > balance) {
                    showToast("您的账户已超限额，最多可充值" + AmountUtil.changeF2Y(this, String.valueOf(balance)) + "元");
                    return;
                }
                ChargeOrderReq req = new ChargeOrderReq();
                req.setTr_amt(amt);
                req.setPay_card_no(pay_card_no);
                req.setCard_no(card_no);
                req.setLogin_name(userbean.getLogin_name());
                req.setOrder_type("CHG");
                req.setTr_type("1");
                req.setPay_channel(pay_way);
                // The order request is skipped when UsualUtils.isFastDoubleClick reports a fast
                // repeat, so a double tap creates only one order.
                if (!UsualUtils.isFastDoubleClick()) {
                    getP().chargeOrder(req);
                }
                break;
            case R.id.select_card:
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                // The dialog is only constructed here; show() below places it at the bottom of
                // topLine.
                dialog = new SelectCardDialog(this, this, 1, "", false);
                break;
        }
    }

    /**
     * 乘车卡：有卡类型且不是校园卡（校园卡走校园卡充值）
     */
    public void queryCardScuess(CardMessResp resp) {
        List<CardMessResp.DataBean.ListBean> cards = new ArrayList<>();
        if (resp.getData() != null && resp.getData().getList() != null) {
            for (CardMessResp.DataBean.ListBean card : resp.getData().getList()) {
                if (!TextUtils.isEmpty(card.getCard_type()) && !card.getCard_type().equals("250")) {
                    cards.add(card);
                }
            }
        }
        // With no eligible card, card_no and balance keep their earlier values.
        if (cards.size() == 0) {
            showToast("未查询到卡片");
            return;
        }
        // Starts with the first eligible card and switches to the one whose number matches
        // card_no; if two entries match, the later one wins.
        CardMessResp.DataBean.ListBean current = cards.get(0);
        for (CardMessResp.DataBean.ListBean card : cards) {
            if (TextUtils.equals(card.getCard_no(), card_no)) {
                current = card;
            }
        }
        setCard(current.getCard_no(), current.getBalance());
        selectCard.setVisibility(cards.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void setCard(String no, String cardBalance) {
        card_no = no;
        cardNo.setText("卡号：" + card_no);
        payTypeAdapter.setCard_no(card_no);
        if (!TextUtils.isEmpty(cardBalance)) {
            // The balance is read as fen and floored before subtracting, so "12345.6" gives a room
            // of 50000 - 12345 = 37655; an empty balance keeps the previous room.
            balance = (int) (50000 - Math.floor(Double.valueOf(cardBalance)));
        }
    }

    @Override
    public void ItemClick(Cardbean cardbean) {
        // A selection without a card number is ignored, so the current card stays in place.
        if (TextUtils.isEmpty(cardbean.getCard_no())) {
            return;
        }
        setCard(cardbean.getCard_no(), cardbean.getBalance());
        // Pay ways are reloaded because the adapter keeps the charged card from paying for itself,
        // and the reload also clears the chosen pay way.
        queryPayWay();
    }

    @Override
    public void show() {
        dialog.showAtLocation(topLine, Gravity.BOTTOM, 0, 0);
    }

    public void getPayWayScuess(PayWayResp resp) {
        // Replaces the list and clears every channel selection and pay_way, so after any reload
        // the user must choose a pay way again.
        payWays = resp.getData().getList();
        for (int i = 0; i < payWays.size(); i++) {
            payWays.get(i).setSelect(1);
        }
        pay_way = "";
        payTypeAdapter.replaceData(payWays);
    }

    public void queryOrderScuess(NoPayOrderResp resp) {
        // Only the first unpaid order is offered, even when the list holds several.
        if (resp.getData().getList().size() != 0) {
            showOrderDialog(resp.getData().getList().get(0).getOrder_id());
        }
    }

    public void showOrderDialog(final String order_id) {
        final CommonDialog orderdialog = new CommonDialog(this, "温馨提示",
                "您有未支付订单，请完成支付或取消订单后重新使用支付功能",
                1);
        // The dialog cannot be dismissed without confirming, and confirming always leads to
        // OrderPayActivity.
        orderdialog.setCancelable(false);
        orderdialog.setPositiveText("确定");
        orderdialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CodeChargeActivity.this, OrderPayActivity.class);
                intent.putExtra("order_id", order_id);
                // false marks this order as a ride-code charge rather than a BuDeng charge.
                intent.putExtra("is_budeng", false);
                startActivity(intent);
                orderdialog.dismiss();
            }
        });
        orderdialog.show();
    }

    public void OrderScuess(ChargeOrderResp resp) {
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("order_id", resp.getData().getOrder_id());
        intent.putExtra("is_budeng", false);
        startActivity(intent);
    }

    @Override
    public void ItemClick(String pay_way, String pay_card_no) {
        // Called when a card row is picked; it stores the channel and card and resets every
        // channel row to 1.
        this.pay_way = pay_way;
        this.pay_card_no = pay_card_no;
        for (int i = 0; i < payWays.size(); i++) {
            payWays.get(i).setSelect(1);
        }
        payTypeAdapter.replaceData(payWays);
    }

    @Override
    public void TopItemClick(String pay_way, String pay_card_no, int Top_postion) {
        // The pay_way argument is not used; the channel comes from the row at Top_postion, and
        // setSelect_postion(-1) clears the adapter's own card position.
        this.pay_card_no = pay_card_no;
        for (int i = 0; i < payWays.size(); i++) {
            if (Top_postion == i) {
                payWays.get(i).setSelect(2);
                this.pay_way = payWays.get(i).getPay_channel();
                payTypeAdapter.setSelect_postion(-1);
            } else {
                payWays.get(i).setSelect(1);
            }
        }
        payTypeAdapter.replaceData(payWays);
    }

    @Override
    public CodeChargePresent newP() {
        return new CodeChargePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_charge;
    }
}
