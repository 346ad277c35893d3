/*
 * Shows one order and lets the user pay it or cancel it, with a countdown of the remaining pay
 * time. initData reads the intent extras, shows a fee breakdown when an app type is passed, and
 * asks the presenter for the order detail. queryOrderDetailScuess fills the views, keeps the
 * detail for the pay button and starts a one-second Timer whose task posts to handler, which
 * decrements minute and second on the main thread until both reach zero. Pay hands the order to
 * PayUtils, which reports back through payResult, while cancel asks for confirmation and then has
 * the presenter close the order.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.AC09Resp;
import com.velroria.tcsmk.base.charge.bean.CloseOrderReq;
import com.velroria.tcsmk.base.charge.bean.OrderDetailResp;
import com.velroria.tcsmk.base.charge.model.PayOrderPresent;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.event.PayResultEvent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.utils.pay.PayUtils;
import com.velroria.tcsmk.widget.CommonDialog;
import com.velroria.tcsmk.widget.NavigationBar;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class OrderPayActivity extends XActivity<PayOrderPresent> implements PayUtils.payresult {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.card_no)
    TextView cardNo;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.rl_cardno)
    RelativeLayout rl_cardno;
    @BindView(R.id.order_amt)
    TextView orderAmt;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.cancle_pay)
    Button canclePay;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.rl_detail)
    RelativeLayout rl_detail;
    @BindView(R.id.tv_gbf)
    TextView tv_gbf;
    @BindView(R.id.tv_yjf)
    TextView tv_yjf;
    @BindView(R.id.tv_hj)
    TextView tv_hj;
    @BindView(R.id.rl_pu_amt)
    RelativeLayout rl_pu_amt;

    String order_id;
    OrderDetailResp orderDetail;
    /**
     * Remaining pay time, overwritten from the detail response, decremented by handler each tick
     * and set to -1 in onDestroy.
     */
    private int minute = 30;
    private int second = 0;
    private Timer timer;
    private TimerTask timerTask;

    AC09Resp.DataBean dataBeans;
    private Intent mIntent;
    /**
     * Both flags are read once in initData and passed to PayUtils when paying.
     */
    private boolean mIs_budeng;
    private boolean mSchool;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIntent = getIntent();
        order_id = mIntent.getStringExtra("order_id");
        mIs_budeng = mIntent.getBooleanExtra("is_budeng", false);
        mSchool = mIntent.getBooleanExtra("school", false);
        // Null when the extra is absent; it is read only when order_apptype is non-empty, and
        // otherwise is just forwarded to the result screen.
        dataBeans = (AC09Resp.DataBean) mIntent.getSerializableExtra("ac19databean");
        // A non-empty order_apptype shows the fee breakdown and hides rl_pu_amt; each fee line is
        // hidden only when its string is exactly "0", so "0.00" would still be shown.
        if (!TextUtils.isEmpty(mIntent.getStringExtra("order_apptype"))) {
            rl_detail.setVisibility(View.VISIBLE);
            rl_pu_amt.setVisibility(View.GONE);
            if (!dataBeans.getCost_fee().equals("0")) {
                tv_gbf.setText("工本费：" + UsualUtils.changeMoney(dataBeans.getCost_fee()) + "元");
            } else {
                tv_gbf.setVisibility(View.GONE);
            }
            if (!dataBeans.getMail_fee().equals("0")) {
                tv_yjf.setText("邮费：" + UsualUtils.changeMoney(dataBeans.getMail_fee()) + "元");
            } else {
                tv_yjf.setVisibility(View.GONE);
            }
            if (!dataBeans.getTr_amt().equals("0")) {
                tv_hj.setText("合计：" + UsualUtils.changeMoney(dataBeans.getTr_amt()) + "元");
            } else {
                tv_hj.setVisibility(View.GONE);
            }
        } else {
            rl_detail.setVisibility(View.GONE);
        }
        // The detail query runs on every path; its response fills the views and starts the
        // countdown in queryOrderDetailScuess.
        getP().queryOrderDetail(order_id);
    }

    @Override
    public PayOrderPresent newP() {
        return new PayOrderPresent();
    }

    @OnClick({R.id.pay, R.id.cancle_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay:
                // Paying uses the detail response stored in orderDetail, which stays null until
                // queryOrderDetailScuess has run.
                new PayUtils(this, orderDetail, this, mIs_budeng, mSchool).startPay();
                break;
            case R.id.cancle_pay:

                CloseOrderReq closeOrderReq = new CloseOrderReq();
                // The request is built before the double-click check and the dialog, and the
                // confirm listener reuses it.
                Userbean bean = SharePerfUtils.getUserBean(this);
                closeOrderReq.setOrder_id(order_id);
                closeOrderReq.setLogin_name(bean.getLogin_name());
                // When UsualUtils.isFastDoubleClick returns true, the click does nothing and no
                // dialog opens.
                if (!UsualUtils.isFastDoubleClick()) {
                    CommonDialog dialog = new CommonDialog(context, "取消订单", "确定取消本次订单支付吗");
                    dialog.setCancelable(false);
                    dialog.setCloseClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveText("确定");
                    // The order is closed only on confirm; closing the dialog leaves it open, and
                    // success ends in closeOderScuess.
                    dialog.setSumbitClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            getP().closeOrder(closeOrderReq);
                        }
                    });
                    dialog.show();
                }
                break;

        }

    }

    public void queryOrderDetailScuess(OrderDetailResp resp) {
        orderDetail = resp;
        if (resp != null) {
            orderName.setText(resp.getData().getTr_name());
            if (TextUtils.isEmpty(resp.getData().getCard_no())) {
                rl_cardno.setVisibility(View.GONE);
            } else {
                rl_cardno.setVisibility(View.VISIBLE);
                cardNo.setText(resp.getData().getCard_no());
            }
            orderNo.setText(resp.getData().getOrder_id());
            orderAmt.setText(UsualUtils.changeMoney(resp.getData().getTr_amt()) + "元");
            payWay.setText(resp.getData().getPay_name());
            orderTime.setText(resp.getData().getOrder_time());

        }
        // A null response leaves orderDetail null and the views unchanged, and it starts no
        // countdown.
        if (resp == null) {
            return;
        }
        // limit_second is the remaining time in seconds; for example 125 gives minute 2 and second
        // 5.
        minute = Integer.valueOf(resp.getData().getLimit_second()) / 60;
        second = Integer.valueOf(resp.getData().getLimit_second()) % 60;
        // The first text is not zero-padded: 125 seconds shows 2:5, and the immediate first tick
        // then rewrites it as 02:04.
        if (minute == 0 && second == 30) {
            time.setText("剩余支付时间：" + minute + ":" + second);
        } else {
            time.setText("剩余支付时间：" + minute + ":" + second);
        }
        // The TimerTask runs on the Timer's own thread, so it only posts a message, and handler
        // changes the views on the thread it was created on.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        };
        timer = new Timer();
        // A zero delay and a 1000 ms period mean the first tick comes at once, so the countdown
        // loses one second right after it starts.
        timer.schedule(timerTask, 0, 1000);
    }

    // 每秒递减剩余支付时间并刷新显示
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Trace: at 1:00 the else branch borrows a minute and shows 00:59; at 0:01 this branch
            // shows 00:00, and the next tick shows 结束 and cancels the timer.
            if (minute == 0) {
                if (second == 0) {
                    time.setText("结束");
                    if (null != timer) {
                        timer.cancel();
                        timer = null;
                    }
                    if (null != timerTask) {
                        timerTask = null;
                    }
                } else {
                    second--;
                    if (second >= 10) {
                        time.setText("剩余支付时间：" + "0" + minute + ":" + second);
                    } else {
                        time.setText("剩余支付时间：" + "0" + minute + ":" + "0" + second);
                    }

                }
            } else {
                // Borrowing a minute when second is 0: 5:00 becomes 04:59, with the minute padded
                // below 10 and second always 59.
                if (second == 0) {
                    second = 59;
                    minute--;
                    if (minute >= 10) {
                        time.setText("剩余支付时间：" + minute + ":" + second);
                    } else {
                        time.setText("剩余支付时间：" + "0" + minute + ":" + second);
                    }
                } else {
                    second--;
                    if (second >= 10) {
                        if (minute >= 10) {
                            time.setText("剩余支付时间：" + minute + ":" + second);
                        } else {
                            time.setText("剩余支付时间：" + "0" + minute + ":" + second);
                        }
                    } else {
                        if (minute >= 10) {
                            time.setText("剩余支付时间：" + minute + ":" + "0" + second);
                        } else {
                            time.setText("剩余支付时间：" + "0" + minute + ":" + "0" + second);
                        }
                    }
                }
            }


        }
    };

    /**
     * 取消订单成功
     */
    public void closeOderScuess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != timerTask) {
            timerTask = null;
        }
        minute = -1;
        second = -1;
        super.onDestroy();
    }

    @Override
    public void payResult(int result, String orderid, String reason, boolean isSchool) {
        // The event is posted sticky, so it stays available to subscribers that register after
        // this post.
        hideProgressDialog();
        PayResultEvent resultEvent = new PayResultEvent();
        resultEvent.setOrder_id(orderid);
        resultEvent.setResult(result);
        resultEvent.setReson(reason);
        resultEvent.setSchool(isSchool);
        EventBus.getDefault().postSticky(resultEvent);
        Intent intent = new Intent(this, ChargeResultActivity.class);
        // Keyed on order_type, which is separate from order_apptype in initData; only then are the
        // type and the fee bean forwarded.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("order_type"))) {
            intent.putExtra("order_type", getIntent().getStringExtra("order_type"));
            intent.putExtra("dataBeans", dataBeans);
        }
        startActivity(intent);
        // finish keeps this payment screen off the back stack once the result screen is open.
        finish();
    }


}
