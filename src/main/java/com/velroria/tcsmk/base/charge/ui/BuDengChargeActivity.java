/*
 * Runs the top-up screen for a physical card, where the money is moved onto the card later at a
 * top-up machine. The amount grid and the pay-way list fill the fields pay_amt, pay_way and
 * pay_card_no, and the card picker fills card_no and balance. The confirm button reads these
 * fields, checks them against the 500-yuan card cap, and asks the presenter to create an order;
 * OrderScuess then opens OrderPayActivity. A notice dialog with a 3-second countdown opens first,
 * and confirming it, or resuming while it is hidden, checks for an unpaid order through queryOrder
 * and queryOrderScuess.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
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
import com.velroria.tcsmk.base.charge.model.BuDengChargePresent;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.AmountUtil;
import com.velroria.tcsmk.utils.EditInputFilter;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.CommonDialog;
import com.velroria.tcsmk.widget.NavigationBar;
import com.velroria.tcsmk.widget.selectcard.Cardbean;
import com.velroria.tcsmk.widget.selectcard.SelectCardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 补登充值界面
 */
public class BuDengChargeActivity extends XActivity<BuDengChargePresent> implements SelectCardDialog.ClickCallBack, PayTypeAdapter.ClickCallBack {


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.card_no)
    TextView cardNo;
    @BindView(R.id.select_card)
    TextView selectCard;
    @BindView(R.id.amt)
    RecyclerView amt;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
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

    /**
     * Grid adapter over list; each AmtBean uses select 1 for an unselected tile and 2 for the
     * selected one.
     */
    AmtAdapter amtAdapter;
    PayTypeAdapter payTypeAdapter;
    List<AmtBean> list = new ArrayList<>();
    /**
     * Pay ways from the latest getPayWayScuess; TopItemClick and ItemClick reset their select
     * flags.
     */
    List<PayWayResp.DataBean.ListBean> payWays = new ArrayList<>();
    String pay_way = "";
    private String pay_card_no;
    /**
     * pay_amt holds the chosen tile's amount in fen; "0" means the "other" tile, or no tile yet,
     * and the typed amount is used instead.
     */
    String card_no, pay_amt = "0";
    Userbean userbean;
    private Intent mIntent;
    private boolean mSchool;
    SelectCardDialog dialog;
    CommonDialog noticedialog;
    /**
     * Room left under the 500-yuan card cap, in fen (500 * 100 = 50000); initData and
     * ItemClick(Cardbean) recompute it from the card balance.
     */
    int balance = 500 * 100;
    private int mImg;


    @Override
    public void initData(Bundle savedInstanceState) {
        // LengthFilter(5) allows at most five characters in the custom amount field.
        editAmt.setFilters(new InputFilter[]{new EditInputFilter(1),new InputFilter.LengthFilter(5)});
        titleBar.setRightImageView(R.drawable.sm);
        titleBar.setRightImageViewVisable(true);
        titleBar.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNoticeDialog();
            }
        });
        userbean = SharePerfUtils.getUserBean(this);
        mIntent = getIntent();
        int size = mIntent.getIntExtra("size", 0);
        card_no = mIntent.getStringExtra("card_no");
        String mBalance = mIntent.getStringExtra("balance");
        mSchool = mIntent.getBooleanExtra("school", false);
        mImg = mIntent.getIntExtra("img", 0);
        // Adapters must exist before initData() fills the amount list, and before queryPayWay's
        // result reaches payTypeAdapter.
        initmiddleMeun();
        initNews();
        initData();
        queryPayWay();

        titleBar.setTitleText("补登充值");
        if (mImg != 0) {
            img.setImageResource(mImg);
        } else {
            img.setImageResource(R.drawable.smk);
        }
        // The incoming balance is taken in fen and floored, e.g. "12345.6" gives 50000 - 12345 =
        // 37655 fen of headroom.
        balance = (int) (50000 - Math.floor(Double.valueOf(mBalance)));
        cardNo.setText("卡号：" + card_no);
        // With zero or one card there is nothing to switch to, so the card picker is hidden.
        if (size == 0 || size == 1) {
            selectCard.setEnabled(false);
            selectCard.setVisibility(View.GONE);
        } else {
            selectCard.setEnabled(true);
            selectCard.setVisibility(View.VISIBLE);
        }
        showCommonDialog();
    }

    @Override
    public void showCommonDialog() {
        // Avoids stacking a second notice dialog or restarting the countdown while one is visible.
        if (noticedialog != null && noticedialog.isShowing()) {
            return;
        }
        noticedialog = new CommonDialog(context, "充值说明",
                "此充值后的金额，仅用于实体卡的使用，充值后需要到补登机处补登充值。若需要为扫码乘车充值请到扫码乘车充值界面充值。",
                1);
        noticedialog.setCancelable(false);
        noticedialog.setPositiveText("确定(3s)");
        // The button does nothing until the timer's onFinish sets the label to exactly "确定", so it
        // can't be confirmed in the first 3 seconds; confirming then checks for unpaid orders.
        noticedialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noticedialog.getSumbText().equals("确定")) {
                    noticedialog.dismiss();
                    queryOrder();
                }
            }
        });
        timer.start();
        noticedialog.show();
    }

    private void queryPayWay() {
        PayWayReq req = new PayWayReq();
        // School cards ask for pay ways of order type "CHG_ST"; all others use "CHG".
        if (mSchool) {
            req.setOrder_type("CHG_ST");
        } else {
            req.setOrder_type("CHG");
        }
        req.setLogin_name(userbean.getLogin_name());
        getP().getPayWay(req);
    }

    @Override
    public BuDengChargePresent newP() {
        return new BuDengChargePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_charge;
    }

    private void initData() {
        // Amounts are stored in fen (10 yuan = "1000"); the "其他" tile carries "0", which marks the
        // custom-amount case, and every tile starts unselected.
        AmtBean amt10, amt30, amt50, amt100, amt200, other;
        amt10 = new AmtBean();
        amt10.setAmt_text("10元");
        amt10.setAmt("1000");
        amt10.setSelect(1);
        amt30 = new AmtBean();
        amt30.setAmt_text("30元");
        amt30.setAmt("3000");
        amt30.setSelect(1);
        amt50 = new AmtBean();
        amt50.setAmt_text("50元");
        amt50.setAmt("5000");
        amt50.setSelect(1);
        amt100 = new AmtBean();
        amt100.setAmt_text("100元");
        amt100.setAmt("10000");
        amt100.setSelect(1);
        amt200 = new AmtBean();
        amt200.setAmt_text("200元");
        amt200.setAmt("20000");
        amt200.setSelect(1);
        other = new AmtBean();
        other.setAmt_text("其他");
        other.setAmt("0");
        other.setSelect(1);
        list.add(amt10);
        list.add(amt30);
        list.add(amt50);
        list.add(amt100);
        list.add(amt200);
        list.add(other);
        amtAdapter.setNewData(list);
    }

    public void queryOrderScuess(NoPayOrderResp resp) {
        // Only the first unpaid order in the list is offered; an empty list shows nothing.
        if (resp.getData().getList().size() != 0) {
            String order_id = resp.getData().getList().get(0).getOrder_id();
            showOrderDialog(order_id);
        }
    }

    /**
     * The dialog can't be cancelled; confirming opens OrderPayActivity for that order, flagged as
     * a top-up order with is_budeng.
     */
    public void showOrderDialog(final String order_id) {
        final CommonDialog orderdialog = new CommonDialog(this, "温馨提示",
                "您有未支付订单，请完成支付或取消订单后重新使用支付功能",
                1);
        orderdialog.setCancelable(false);
        orderdialog.setPositiveText("确定");
        orderdialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BuDengChargeActivity.this, OrderPayActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("is_budeng", true);
                startActivity(intent);
                orderdialog.dismiss();
            }
        });
        orderdialog.show();
    }


    private void initmiddleMeun() {
        amt.setLayoutManager(new GridLayoutManager(this, 3));
        amtAdapter = new AmtAdapter(this, list);
        amtAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped tile as selected (2) and the rest as unselected (1), then
                // shows the custom-amount field only for the "0" tile.
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        //设置对应点击状态
                        list.get(i).setSelect(2);
                        //金额为其他情况
                        pay_amt = list.get(i).getAmt();
                        if (pay_amt.equals("0")) {
                            relativeOther.setVisibility(View.VISIBLE);
                        } else {
                            relativeOther.setVisibility(View.GONE);
                        }
                    } else {
                        list.get(i).setSelect(1);
                    }
                }
                amtAdapter.replaceData(list);
            }
        });
        amt.setAdapter(amtAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks for unpaid orders each time the screen returns, e.g. after coming back from
        // OrderPayActivity; while the notice shows, its confirm button does the check.
        if (!noticedialog.isShowing()) {
            queryOrder();
        }
    }

    private void initNews() {
        payStyle.setLayoutManager(new LinearLayoutManager(BuDengChargeActivity.this));
        // The adapter gets the current card number and this activity as callback, which receives
        // TopItemClick and ItemClick.
        payTypeAdapter = new PayTypeAdapter(BuDengChargeActivity.this, card_no, 1, this);
        payStyle.setAdapter(payTypeAdapter);
    }


    @OnClick({R.id.select_card, R.id.comfir})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comfir:
                if (pay_amt.equals("")) {
                    showToast("请选择充值金额");
                    return;
                }
                // When the custom amount is used, an input that converts to "0" fen is rejected.
                if (pay_amt.equals("0") && AmountUtil.changeY2F(editAmt.getText().toString().trim()).equals("0")) {
                    showToast("请输入正确充值金额");
                    return;
                }
                if (pay_way.equals("")) {
                    showToast("请选择支付方式");
                    return;
                }
                if (cardNo.getText().toString().trim().equals("")) {
                    showToast("请选择充值卡号");
                    return;
                }

                ChargeOrderReq req = new ChargeOrderReq();

                String amt = "";
                // A preset tile gives its fen value directly; otherwise the typed yuan value is
                // converted to fen.
                if (!pay_amt.equals("0")) {
                    amt = pay_amt;
                } else {
                    amt = AmountUtil.changeY2F(editAmt.getText().toString().trim());
                }
                // With more than 200 yuan of headroom the per-order cap of 20000 fen applies, e.g.
                // balance 30000 and amt 25000 is refused.
                if (balance > 200 * 100 && Integer.valueOf(amt) > 200 * 100) {
                    showToast("单笔最大充值上限为200元");
                    return;

                }
                // Otherwise the headroom itself is the cap, e.g. balance 15000 and amt 20000 is
                // refused, and the message shows 15000 fen in yuan.
                if (balance <= 200 * 100 && Integer.valueOf(amt) > balance) {
                    showToast("您的账户已超限额，最多可充值" + AmountUtil.changeF2Y(this, String.valueOf(balance)) + "元");
                    return;
                }

                req.setTr_amt(amt);
                req.setPay_card_no(pay_card_no);
                req.setCard_no(card_no);
                req.setLogin_name(userbean.getLogin_name());
                // Order type is always "CHG"; school cards are told apart only by tr_type "4"
                // versus "2".
                req.setOrder_type("CHG");
                if (mSchool) {
                    req.setTr_type("4");
                } else {
                    req.setTr_type("2");
                }
                req.setPay_channel(pay_way);
                // Rapid repeated taps on confirm don't create duplicate orders.
                if (!UsualUtils.isFastDoubleClick()) {
                    getP().chargeOrder(req);

                }
                break;
            case R.id.select_card:
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                String app_type = "";
                if (mSchool) {
                    app_type = "250";
                }
                // A school card limits the picker to app type "250"; an empty app type is passed
                // otherwise.
                dialog = new SelectCardDialog(this, this, 2, app_type, false);
                break;
        }
    }

    public void getPayWayScuess(PayWayResp resp) {
        // Replaces the list with the server's pay ways and marks every entry unselected.
        payWays = resp.getData().getList();
        if (payWays.size() > 0) {
            for (int i = 0; i < payWays.size(); i++) {
                payWays.get(i).setSelect(1);
            }
        }
        payTypeAdapter.replaceData(payWays);
    }

    @Override
    public void ItemClick(Cardbean cardbean) {
        // Pay ways are fetched again on every pick, even when the picked card has no number and
        // the rest is skipped.
        queryPayWay();
        if (cardbean.getCard_no() == null || cardbean.getCard_no().equals("")) {
            return;
        }
        cardNo.setText("卡号：" + cardbean.getCard_no());
        card_no = cardbean.getCard_no();
        payTypeAdapter.setCard_no(card_no);
        // Without a balance on the picked card, the previous headroom is kept.
        if (cardbean.getBalance() != null && !cardbean.getBalance().equals("")) {
            balance = (int) (50000 - Math.floor(Double.valueOf(cardbean.getBalance())));

        }

    }

    @Override
    public void show() {
        // Places the card dialog built in onViewClicked at the bottom, relative to topLine.
        dialog.showAtLocation(topLine, Gravity.BOTTOM, 0, 0);

    }

    public void OrderScuess(ChargeOrderResp resp) {
        Intent intent = new Intent(this, OrderPayActivity.class);
        // The school flag is forwarded so the payment screen knows the card type.
        intent.putExtra("order_id", resp.getData().getOrder_id());
        intent.putExtra("is_budeng", true);
        intent.putExtra("school", mSchool);
        startActivity(intent);
    }

    private void queryOrder() {
        NoPayOrderReq req = new NoPayOrderReq();
        req.setLogin_name(userbean.getLogin_name());
        req.setOrder_type("CHG");
        // The unpaid-order check always uses order type "CHG" and tr_type "2", whatever the card
        // type.
        req.setTr_type("2");
        getP().queryorder(req);
    }


    long diaog_time = 3;
    /**
     * Started by showCommonDialog; it ticks once per second for 3 seconds and relabels the
     * notice's button, e.g. l = 1999 shows "确定(1s)".
     */
    CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long l) {
            diaog_time = l / 1000;
            noticedialog.setPositiveText("确定(" + (diaog_time) + "s)");
        }

        @Override
        public void onFinish() {
            noticedialog.setPositiveText("确定");
        }
    };



    /**
     * Info dialog from the title bar's right icon; both close and confirm only dismiss it, and it
     * doesn't touch the unpaid-order check.
     */
    public void showNoticeDialog() {
        final CommonDialog dialog = new CommonDialog(context, "温馨提示",
                "此充值仅限用于刷卡乘车充值，可本人或他人市民卡充值，充值时请选择对应卡进行充值，充值结束后请到补登机进行补登将钱划入卡中，未补登之前可在退款申请页面可将充值金额原路退回。\n" +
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
    public void ItemClick(String pay_way, String pay_card_no) {
        this.pay_way = pay_way;
        this.pay_card_no = pay_card_no;
        if (payWays.size() > 0) {
            for (int i = 0; i < payWays.size(); i++) {
                payWays.get(i).setSelect(1);
            }
        }
        payTypeAdapter.replaceData(payWays);
    }

    @Override
    public void TopItemClick(String pay_way, String pay_card_no, int Top_postion) {
        this.pay_way = pay_way;
        this.pay_card_no = pay_card_no;
        for (int i = 0; i < payWays.size(); i++) {
            if (Top_postion == i) {
                //设置对应点击状态
                payWays.get(i).setSelect(2);
                this.pay_way = payWays.get(i).getPay_channel();
                //设置下面列表不被选中
                payTypeAdapter.setSelect_postion(-1);
            } else {
                payWays.get(i).setSelect(1);
            }
        }
        payTypeAdapter.replaceData(payWays);

    }
}
