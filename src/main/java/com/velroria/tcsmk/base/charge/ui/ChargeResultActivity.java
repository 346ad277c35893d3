/*
 * Shows the result of a card application, payment or recharge and sends the user on to the next
 * screen. initData registers for a sticky PayResultEvent. When the intent carries an "order_type",
 * initData saves it to SharePerfUtils and fills the text and fee rows from a serialized
 * AC09Resp.DataBean. payResult stores the result, order id and school flag and rewrites the texts,
 * treating a result of 1 as failure and using the saved "order_type" to pick card-application or
 * payment wording. onViewClicked uses those fields to decide where back and comfir lead, and
 * getAC19Success refills the address and fee rows from a response.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.AC09Resp;
import com.velroria.tcsmk.base.cardmanage.ui.DealRecoderDetailActivity;
import com.velroria.tcsmk.base.cardmanage.ui.SchoolCardActivity;
import com.velroria.tcsmk.base.charge.model.ChargeResultPresent;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.event.PayResultEvent;
import com.velroria.tcsmk.event.RefreshEvent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.blankj.utilcode.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值结果
 */
public class ChargeResultActivity extends XActivity<ChargeResultPresent> {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.comfir)
    Button comfir;
    @BindView(R.id.back)
   Button back;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.rl_yjdz)
    RelativeLayout rl_yjdz;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_gbf)
    TextView tv_gbf;
    @BindView(R.id.tv_yjf)
    TextView tv_yjf;
    @BindView(R.id.tv_hj)
    TextView tv_hj;

    /**
     * Set by payResult; 1 marks a failure, which makes comfir return to a recharge screen, while
     * any other value leads to the order detail screen.
     */
    int result;
    /**
     * Order id from the last PayResultEvent, passed to DealRecoderDetailActivity as "order_id"; it
     * stays null if no event arrived.
     */
    String order;
   AC09Resp.DataBean dataBeans;
    /**
     * Taken from PayResultEvent; when true, back returns to SchoolCardActivity instead of
     * MainActivity.
     */
    boolean school;
    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The subscription is sticky and this runs on the main thread with MAIN mode, so an
        // already posted PayResultEvent is delivered inside this call. payResult therefore runs
        // before the rest of initData: it sees the "order_type" stored earlier, not the one saved
        // below, and the intent branch can overwrite its texts.
        EventBus.getDefault().register(this);
        // Pressing the title bar back button posts a RefreshEvent carrying 0 to other subscribers.
        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefreshEvent event=new RefreshEvent(0);
                EventBus.getDefault().post(event);
            }
        });
        if (!TextUtils.isEmpty(getIntent().getStringExtra("order_type"))){
            // Saved so that later payResult calls and the comfir navigation can read it back from
            // SharePerfUtils.
            SharePerfUtils.putString(this,"order_type",getIntent().getStringExtra("order_type"));

            titleBar.setTitleText("提交结果");
           dataBeans= (AC09Resp.DataBean) getIntent().getSerializableExtra("dataBeans");
            // Apply type "1" shows the submission summary with the address and fee rows; any other
            // value shows only a payment-success line.
            if (dataBeans.getApply_type().equals("1")){
                text.setText("提交成功");
                text2.setText("您的卡片申请已提交成功请关注进度查询");
                back.setText("完成");
                ll_money.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dataBeans.getAddress())){
                    rl_yjdz.setVisibility(View.VISIBLE);
                    tv_address.setText(dataBeans.getAddress());
                }else {
                    rl_yjdz.setVisibility(View.GONE);
                }
                // Each fee row is hidden when its value is exactly the string "0"; otherwise the
                // value goes through UsualUtils.changeMoney and gets the unit 元. For example, a
                // cost fee of "0" hides tv_gbf, while any other string fills it.
                if (!dataBeans.getCost_fee().equals("0")){
                    tv_gbf.setText("工本费："+UsualUtils.changeMoney(dataBeans.getCost_fee())+"元");
                }else {
                    tv_gbf.setVisibility(View.GONE);
                }

                if (!dataBeans.getMail_fee().equals("0")){
                    tv_yjf.setText("邮费："+UsualUtils.changeMoney(dataBeans.getMail_fee())+"元");
                }else {
                    tv_yjf.setVisibility(View.GONE);
                }
                if (!dataBeans.getTr_amt().equals("0")){
                    tv_hj.setText("合计："+UsualUtils.changeMoney(dataBeans.getTr_amt())+"元");
                }else {
                    tv_hj.setVisibility(View.GONE);
                }

            }else {
                titleBar.setTitleText("支付结果");
                text2.setVisibility(View.GONE);
                text.setText("支付成功");
            }
        }

    }

    @Override
    public ChargeResultPresent newP() {
        return new ChargeResultPresent();
    }

    @OnClick({R.id.comfir, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // finishToActivity with false finishes every activity above the target and keeps
                // the target itself open.
                if (school){
                    ActivityUtils.finishToActivity(SchoolCardActivity.class, false);
                }else {
                    ActivityUtils.finishToActivity(MainActivity.class, false);
                }
                break;
            case R.id.comfir:
                // On failure, return to a recharge screen still in the stack, preferring
                // CodeChargeActivity over BuDengChargeActivity. Only when neither exists does it
                // fall back to the order detail screen, as a non-failure result does.
                if (result==1){
                    if (ActivityUtils.isActivityExistsInStack(CodeChargeActivity.class)){
                        ActivityUtils.finishToActivity(CodeChargeActivity.class, false);
                    }else if (ActivityUtils.isActivityExistsInStack(BuDengChargeActivity.class)){
                        ActivityUtils.finishToActivity(BuDengChargeActivity.class, false);
                    }else {
                        Intent intent = new Intent(this, DealRecoderDetailActivity.class);
                        intent.putExtra("order_id", order);
                        // Read from SharePerfUtils rather than the intent, so it may have been
                        // stored by an earlier screen; it is forwarded as "ordertypes" only when
                        // non-empty.
                        String orderType = SharePerfUtils.getString(this, "order_type");
                        if (!TextUtils.isEmpty(orderType)){
                            intent.putExtra("ordertypes", orderType);
                        }
                        startActivity(intent);
                        finish();
                    }
                }else {
                    Intent intent = new Intent(this, DealRecoderDetailActivity.class);
                    intent.putExtra("order_id", order);
                    String orderType = SharePerfUtils.getString(this, "order_type");
                    if (!TextUtils.isEmpty(orderType)){
                        intent.putExtra("ordertypes", orderType);
                    }
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in initData; without it EventBus would keep delivering events to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so this receives the most recent PayResultEvent even when it was posted before this
     * activity registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void payResult(PayResultEvent event){
        result=event.getResult();
        order=event.getOrder_id();
        String reson=event.getReson();
        String type=SharePerfUtils.getString(this,"order_type");
        school=event.isSchool();
        // A non-empty reason with a saved order type shows success wording and hides comfir: type
        // "0" gets the card-application text and any other type the payment text. With no saved
        // type, the reason itself goes into text2.
        if (!TextUtils.isEmpty(reson)){
            if (!TextUtils.isEmpty(type)){
                comfir.setVisibility(View.GONE);
                if (type.equals("0")){
                    text.setText("提交成功");
                    text2.setText("您的卡片申请已提交成功请关注进度查询");
                    back.setText("完成");
                }else {
                    titleBar.setTitleText("支付结果");
                    text2.setVisibility(View.GONE);
                    text.setText("支付成功");
                }
            }else {
                text2.setText(reson);
            }
        }
        // Result 1 replaces the texts set above with failure wording and makes comfir visible
        // again, since the branch above may have hidden it.
        if (result==1){
            Drawable failIcon = getResources().getDrawable(R.drawable.db_sb);
            // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
            // first.
            failIcon.setBounds(0, 0, failIcon.getMinimumWidth(), failIcon.getMinimumHeight());
            text.setCompoundDrawables(null, failIcon, null, null);
            if (!TextUtils.isEmpty(type)){
                comfir.setVisibility(View.VISIBLE);
                if (type.equals("0")){
                    text.setText("提交失败");
                    text2.setText("您的卡片申请已提交失败");
                    back.setText("完成");
                }else {
                    titleBar.setTitleText("支付结果");
                    text2.setVisibility(View.GONE);
                    text.setText("支付失败");
                }
            }else {
                // Without a saved order type the screen reads as a recharge failure, and comfir,
                // relabelled to continue recharging, leads back to a recharge screen through
                // onViewClicked.
                text.setText("充值失败");
                text2.setText(reson);
                comfir.setText("继续充值");
            }
        }
    }

    /**
     * Does nothing when the response has no data. Unlike initData, rows are hidden only for empty
     * strings, so a value of "0" is still shown, and each row is made visible explicitly because
     * earlier code may have hidden it.
     */
    public void getAC19Success(AC09Resp response){
        if (response.getData()!=null){
            if (!TextUtils.isEmpty(response.getData().getAddress())){
                rl_yjdz.setVisibility(View.VISIBLE);
                tv_address.setText(response.getData().getAddress());
            }else {
                rl_yjdz.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(response.getData().getCost_fee())){
                tv_gbf.setVisibility(View.VISIBLE);
                tv_gbf.setText("工本费："+UsualUtils.changeMoney(response.getData().getCost_fee())+"元");
            }else {
                tv_gbf.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(response.getData().getMail_fee())){
                tv_yjf.setVisibility(View.VISIBLE);
                tv_yjf.setText("邮费："+UsualUtils.changeMoney(response.getData().getMail_fee())+"元");
            }else {
                tv_yjf.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(response.getData().getTr_amt())){
                tv_hj.setVisibility(View.VISIBLE);
                tv_hj.setText("合计："+UsualUtils.changeMoney(response.getData().getTr_amt())+"元");
            }else {
                tv_hj.setVisibility(View.GONE);
            }

        }
    }
}
