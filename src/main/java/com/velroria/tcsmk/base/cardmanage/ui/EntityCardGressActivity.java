/*
 * Shows the progress of one card application, read from the launching intent, by choosing a title,
 * icon, message, fee breakdown and buttons from the record's check_state, apply_type, send_type
 * and reside_type values. Button clicks let the user copy the tracking number, cancel an
 * application or a card change through the presenter's getAC17, start a new application, go back
 * to the main screen, or pay. Paying opens a bottom popup where a channel is picked; submitting
 * sends the fees to the presenter's chargeOrder, and OrderScuess then opens the payment screen for
 * the returned order. The state field records which cancel dialog started getAC17 so that
 * getAc17Success can pick its toast; zftype carries the chosen channel from the popup rows to the
 * submit click.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.AC09Resp;
import com.velroria.tcsmk.base.cardmanage.bean.SlPayReq;
import com.velroria.tcsmk.base.cardmanage.model.EntityCardGressPresent;
import com.velroria.tcsmk.base.charge.bean.ChargeOrderResp;
import com.velroria.tcsmk.base.charge.ui.OrderPayActivity;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.ClipboardUtil;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.CommonDialog;
import com.velroria.tcsmk.widget.CommonPopWindow;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * The type argument ties this screen to EntityCardGressPresent, which newP creates and the click
 * handlers reach through getP().
 */
public class EntityCardGressActivity extends XActivity<EntityCardGressPresent> {
    @BindView(R.id.but_ref)
    Button but_ref;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.but_cxsq)
    Button but_cxsq;
    @BindView(R.id.ll_yyj)
    LinearLayout ll_yyj;
    @BindView(R.id.tv_dh_num)
    TextView tv_dh_num;
    @BindView(R.id.rl_yjdz)
    RelativeLayout rl_yjdz;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_yj_ads)
    TextView tv_yj_ads;
    @BindView(R.id.but_money)
    Button but_money;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.tv_gbf)
    TextView tv_gbf;
    @BindView(R.id.tv_yjf)
    TextView tv_yjf;
    @BindView(R.id.but_wc)
    Button but_wc;
    @BindView(R.id.but_ref_hk)
    Button but_ref_hk;
    @BindView(R.id.tv_hj)
    TextView tv_hj;
    /**
     * Application record from the "acData" extra, set once in initData; onClicks, the payment
     * popup and OrderScuess all read it, so those paths expect the extra to have been supplied.
     */
    private AC09Resp.DataBean dataBean;
    /**
     * state is set to "0" or "2" right before getAC17 and read by getAc17Success; zftype is reset
     * each time the popup opens and is sent as the pay channel on submit.
     */
    private String state,zftype;
    /**
     * Loaded once in initData; only the popup's submit handler reads it, while the cancel dialogs
     * load the user again when clicked.
     */
    Userbean userbean;
    @Override
    public void initData(Bundle savedInstanceState) {
        // When the extra is missing, nothing below runs and every view keeps its layout state.
        dataBean = (AC09Resp.DataBean) getIntent().getSerializableExtra("acData");
        userbean = SharePerfUtils.getUserBean(this);
        if (dataBean!=null){
            // Check states other than "0" to "5" match no branch and leave the layout untouched.
            if (dataBean.getCheck_state().equals("0")){//待审核
                tv_title.setText("审核中");
                Glide.with(this).load(R.mipmap.sl_dd).into(img_logo);
                tv_content.setText("已提交审核，等待柜员处理");
            }else if (dataBean.getCheck_state().equals("1")){//处理完成
                Glide.with(this).load(R.drawable.wd_wc).into(img_logo);
                // A card change that passed review gets a fixed "making the card" message with no
                // fee area; all other apply types go on to the delivery choice.
                if (dataBean.getApply_type().equals("2")){
                    tv_title.setText("审核成功--制卡中");
                    tv_content.setText("您的审核已完成并且审核成功\n" +
                            "请关注制卡状态\n" +
                            "我们将发站内信通知制卡完成\n" +
                            "制卡完成后请到营业厅办理");
                }else {
                    tv_title.setText("审核成功");
                    // Pickup without mail: the address row is hidden, and the fee area is shown
                    // only for reside_type "1", or for "0" when the cost fee is set and apply_type
                    // is "1". For example, send "0", reside "0", apply "0" sets only the title and
                    // icon; the message and fee area keep their layout state.
                    if (dataBean.getSend_type().equals("0")) {//非选择邮寄取卡
                        rl_yjdz.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(dataBean.getReside_type())) {
                            if (dataBean.getReside_type().equals("0")) {
                                if (!TextUtils.isEmpty(dataBean.getCost_fee()) && dataBean.getApply_type().equals("1")) {
                                    but_money.setVisibility(View.VISIBLE);
                                    ll_money.setVisibility(View.VISIBLE);
                                    tv_gbf.setText("工本费：" + UsualUtils.changeMoney(dataBean.getCost_fee()) + "元");
                                    // Nothing is mailed, so there is no postage line.
                                    tv_yjf.setVisibility(View.GONE);
                                    // The total shows tr_amt as the server sent it; it is not the
                                    // sum of the fee lines.
                                    tv_hj.setText("合计：" + UsualUtils.changeMoney(dataBean.getTr_amt()) + "元");
                                    tv_type.setVisibility(View.VISIBLE);
                                    tv_type.setText("付款中...");
                                    tv_content.setText("您的补卡申请已提交成功\n" +
                                            "由于您选择了选择邮寄取卡\n" +
                                            "或非本地户口因此需要您完成缴费后为您制卡");
                                }
                            } else if (dataBean.getReside_type().equals("1")) {
                                but_money.setVisibility(View.VISIBLE);
                                ll_money.setVisibility(View.VISIBLE);
                                tv_gbf.setText("工本费：" + UsualUtils.changeMoney(dataBean.getCost_fee()) + "元");
                                tv_yjf.setVisibility(View.GONE);
                                tv_hj.setText("合计：" + UsualUtils.changeMoney(dataBean.getTr_amt()) + "元");
                                tv_type.setVisibility(View.VISIBLE);
                                tv_type.setText("付款中...");
                                // Only the first line of the message depends on apply_type; a
                                // value other than "0" to "2" leaves the message unset.
                                if (dataBean.getApply_type().equals("0")) {
                                    tv_content.setText("您的审核已完成并且审核成功\n" +
                                            "由于您选择了选择邮寄取卡\n" +
                                            "或非本地户口因此需要您完成缴费后为您制卡");
                                } else if (dataBean.getApply_type().equals("1")) {
                                    tv_content.setText("您的补卡申请已提交成功\n" +
                                            "由于您选择了选择邮寄取卡\n" +
                                            "或非本地户口因此需要您完成缴费后为您制卡");
                                }else if (dataBean.getApply_type().equals("2")) {
                                    tv_content.setText("您的换卡申请已提交成功\n" +
                                            "由于您选择了选择邮寄取卡\n" +
                                            "或非本地户口因此需要您完成缴费后为您制卡");
                                }
                            }
                        }
                    } else if (dataBean.getSend_type().equals("1")) {//选择邮寄取卡
                        // With mail delivery, the message is picked by apply_type first, and the
                        // fee area is filled by the reside_type branches below.
                        if (dataBean.getApply_type().equals("0")) {
                            tv_content.setText("您的审核已完成并且审核成功\n" +
                                    "由于您选择了选择邮寄取卡\n" +
                                    "或非本地户口因此需要您完成缴费后为您制卡");
                        } else if (dataBean.getApply_type().equals("1")) {
                            tv_content.setText("您的补卡申请已提交成功\n" +
                                    "由于您选择了选择邮寄取卡\n" +
                                    "或非本地户口因此需要您完成缴费后为您制卡");
                        }else if (dataBean.getApply_type().equals("2")) {
                            tv_content.setText("您的换卡申请已提交成功\n" +
                                    "由于您选择了选择邮寄取卡\n" +
                                    "或非本地户口因此需要您完成缴费后为您制卡");
                        }
                        // An empty reside_type and "0" fill the fee area the same way: postage is
                        // always shown, and the cost line only when a cost fee exists.
                        if (TextUtils.isEmpty(dataBean.getReside_type())) {
                            but_money.setVisibility(View.VISIBLE);
                            ll_money.setVisibility(View.VISIBLE);
                            // The cost line is hidden first and shown again only when a cost fee
                            // is present, so an empty cost fee leaves just postage and the total.
                            tv_gbf.setVisibility(View.GONE);
                            tv_yjf.setText("邮费：" + UsualUtils.changeMoney(dataBean.getMail_fee()) + "元");
                            if (!TextUtils.isEmpty(dataBean.getCost_fee())) {
                                tv_gbf.setVisibility(View.VISIBLE);
                                tv_gbf.setText("工本费：" + UsualUtils.changeMoney(dataBean.getCost_fee()) + "元");
                            }
                            tv_hj.setText("合计：" + UsualUtils.changeMoney(dataBean.getTr_amt()) + "元");
                            // The mailing address is shown so the user can check where the card
                            // will go before paying.
                            tv_address.setText(dataBean.getAddress());
                            tv_type.setVisibility(View.VISIBLE);
                            tv_type.setText("付款中...");
                        } else if (dataBean.getReside_type().equals("0")) {
                            but_money.setVisibility(View.VISIBLE);
                            ll_money.setVisibility(View.VISIBLE);
                            tv_gbf.setVisibility(View.GONE);
                            tv_yjf.setText("邮费：" + UsualUtils.changeMoney(dataBean.getMail_fee()) + "元");
                            if (!TextUtils.isEmpty(dataBean.getCost_fee())) {
                                tv_gbf.setVisibility(View.VISIBLE);
                                tv_gbf.setText("工本费：" + UsualUtils.changeMoney(dataBean.getCost_fee()) + "元");
                            }
                            tv_hj.setText("合计：" + UsualUtils.changeMoney(dataBean.getTr_amt()) + "元");
                            tv_address.setText(dataBean.getAddress());
                            tv_type.setVisibility(View.VISIBLE);
                            tv_type.setText("付款中...");
                        } else if (dataBean.getReside_type().equals("1")) {
                            // Resident type "1" always shows the cost line, even when the cost fee
                            // is empty.
                            but_money.setVisibility(View.VISIBLE);
                            ll_money.setVisibility(View.VISIBLE);
                            tv_gbf.setText("工本费：" + UsualUtils.changeMoney(dataBean.getCost_fee()) + "元");
                            tv_yjf.setText("邮费：" + UsualUtils.changeMoney(dataBean.getMail_fee()) + "元");
                            tv_hj.setText("合计：" + UsualUtils.changeMoney(dataBean.getTr_amt()) + "元");
                            tv_address.setText(dataBean.getAddress());
                            tv_type.setVisibility(View.VISIBLE);
                            tv_type.setText("付款中...");
                        }
                    }
                }

            }else if (dataBean.getCheck_state().equals("2")) {//审核失败
                // A failed review shows the reason the server gave, appended to a fixed prefix.
                tv_title.setText("审核失败");
                Glide.with(this).load(R.mipmap.sl_sb).into(img_logo);
                tv_content.setText("失败原因：" + dataBean.getFail_reason());
                // A failed card change offers cancel and pay and hides the finish button, with a
                // cost-only fee area; any other apply type just offers a new application.
                if (dataBean.getApply_type().equals("2")){
                    but_ref_hk.setVisibility(View.VISIBLE);
                    but_money.setVisibility(View.VISIBLE);
                    but_wc.setVisibility(View.GONE);
                    ll_money.setVisibility(View.VISIBLE);
                    tv_yjf.setVisibility(View.GONE);
                    rl_yjdz.setVisibility(View.GONE);
                    tv_gbf.setText("工本费：" + UsualUtils.changeMoney(dataBean.getCost_fee()) + "元");
                    tv_hj.setText("合计：" + UsualUtils.changeMoney(dataBean.getTr_amt()) + "元");
                }else if (dataBean.getApply_type().equals("0")){
                    but_cxsq.setVisibility(View.VISIBLE);
                }else {
                    but_cxsq.setVisibility(View.VISIBLE);
                }
            } else if (dataBean.getCheck_state().equals("3")) {//制卡中
                // While the card is being made, only the title, icon and message change.
                tv_title.setText("制卡中");
                Glide.with(this).load(R.mipmap.sl_zkz).into(img_logo);
                tv_content.setText("员工在制卡中，请耐心等待");
            }else if (dataBean.getCheck_state().equals("4")) {//制卡完成
                tv_title.setText("制卡完成");
                Glide.with(this).load(R.mipmap.icon_qqk).into(img_logo);
                // For a card change, the message also covers bringing the old card; the tv_yj_ads
                // view is shown for every apply type.
                if (dataBean.getApply_type().equals("2")){
                    tv_content.setText("请尽快到市民卡营业厅完成领取，领取时请带好身份证及原卡至网点换取新卡，无原卡按补卡收取20元制卡工本费且卡内余额不可转入新卡");
                }else {
                    tv_content.setText("您的市民卡制卡已完成\n" +
                            "请尽快到市民卡营业厅完成领取领取时请带好身份证");
                }
                tv_yj_ads.setVisibility(View.VISIBLE);
            } else if (dataBean.getCheck_state().equals("5")) {//寄件中
                // Once mailed, the tracking number is shown, and the tv_fz click copies the same
                // value.
                tv_title.setText("已邮寄");
                Glide.with(this).load(R.mipmap.sl_yyj).into(img_logo);
                tv_content.setText("温馨提示： 您的卡片已寄出，请查收。 \n" +
                        "快递单已上传");
                ll_yyj.setVisibility(View.VISIBLE);
                tv_dh_num.setText(dataBean.getTracking_no());

            }
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that all the @BindView fields and clickable ids are read from.
        return R.layout.act_entity_card_gress;
    }

    @Override
    public EntityCardGressPresent newP() {
        // Presenter behind getP(), used for getAC17 and chargeOrder.
        return new EntityCardGressPresent();
    }

    /**
     * One handler serves all six clickable views and branches on the clicked id.
     */
    @OnClick({R.id.tv_fz,R.id.but_ref,R.id.but_cxsq,R.id.but_money,R.id.but_wc,R.id.but_ref_hk})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_fz:
                // Copies the tracking number exactly as stored in the record.
                ClipboardUtil.clipboardCopyText(context,dataBean.getTracking_no());
                ToastUtils.showShort("已复制");
                break;
            case R.id.but_ref:
                // The dialog's positive button is labelled cancel and only closes it; the negative
                // button, labelled confirm, sends the cancel request.
                CommonDialog refDialog = new CommonDialog(context, "取消申请", "确定取消本次市民卡申请吗？");
                refDialog.setPositiveText("取消");
                refDialog.setSumbitClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refDialog.dismiss();
                    }
                });
                refDialog.setNegativeText("确定");
                refDialog.setNegativeColor(R.color.colorAccent);
                refDialog.setNegativeClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user is read again on click; with no stored user no request is sent,
                        // but the dialog still closes.
                        Userbean bean = SharePerfUtils.getUserBean(EntityCardGressActivity.this);
                        if (bean != null) {
                            HomeAdReq req = new HomeAdReq();
                            req.setLogin_name(bean.getLogin_name());
                            // Set before the request so getAc17Success shows the
                            // cancel-application toast and finishes.
                            state = "0";
                            getP().getAC17(req);
                        }
                        refDialog.dismiss();
                    }
                });
                refDialog.show();
                break;
            case R.id.but_ref_hk:
                // Same dialog flow as but_ref, but it marks the request as a card-change cancel.
                CommonDialog refHkDialog = new CommonDialog(context, "取消换卡", "确定取消本次换卡申请吗？");
                refHkDialog.setPositiveText("取消");
                refHkDialog.setSumbitClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refHkDialog.dismiss();
                    }
                });
                refHkDialog.setNegativeText("确定");
                refHkDialog.setNegativeColor(R.color.colorAccent);
                refHkDialog.setNegativeClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Userbean bean = SharePerfUtils.getUserBean(EntityCardGressActivity.this);
                        if (bean != null) {
                            HomeAdReq req = new HomeAdReq();
                            req.setLogin_name(bean.getLogin_name());
                            // Marks a card-change cancel, so getAc17Success shows the matching
                            // toast.
                            state = "2";
                            getP().getAC17(req);
                        }
                        refHkDialog.dismiss();
                    }
                });
                refHkDialog.show();
                break;
            case R.id.but_cxsq:
                // Starts a new application with retype "1" and finishes this screen, so back does
                // not return to the failed result.
                startActivity(new Intent(this,EntityCardActivity.class).putExtra("retype","1"));
                this.finish();
                break;
            case R.id.but_money:
                showBottomPopupWindow();
                break;
            case R.id.but_wc:
                // Finishes every activity above MainActivity and keeps MainActivity itself,
                // because the flag is false.
                ActivityUtils.finishToActivity(MainActivity.class,false);
                break;
        }
    }
    /**
     * Takes the created order id from the response and passes it to the payment screen with
     * order_type "1", the apply type and the whole record, then finishes so back skips this
     * screen.
     */
    public void OrderScuess(ChargeOrderResp resp) {
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("order_id", resp.getData().getOrder_id());
        intent.putExtra("order_type", "1");
        intent.putExtra("order_apptype",dataBean.getApply_type());
        intent.putExtra("ac19databean",dataBean);
        startActivity(intent);
        this.finish();

    }
    /**
     * Acts on the state set by the cancel dialogs: "0" and "2" toast and finish, "1" opens a new
     * application; any other value does nothing.
     */
    public void getAc17Success() {
        if ("0".equals(state)) {
            showToast("取消申请成功");
            this.finish();
        }else if ("1".equals(state)) {
            startActivity(new Intent(this,EntityCardActivity.class));
            this.finish();
        }else if ("2".equals(state)) {
            showToast("取消换卡成功");
            this.finish();
        }
    }
    /**
     * 底部弹出框
     */
    private void showBottomPopupWindow() {
        // Builds and shows the payment sheet each time the pay button is clicked; the window is
        // dimmed while it is open.
        final CommonPopWindow popupWindow = new CommonPopWindow(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_pay_bottom, null);
        //设置宽高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置contentView
        popupWindow.setContentView(popupView);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);  //设置外部可点击
        popupWindow.setFocusable(true); //设置可聚焦
        //设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 70% opacity; the dismiss listener below sets it back to 1.0 however
        // the popup closes.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        ImageView img_close = popupView.findViewById(R.id.close);
        RelativeLayout rl_zfb = popupView.findViewById(R.id.rl_zfb);
        ImageView img_zfb = popupView.findViewById(R.id.imgSelected);
        RelativeLayout rl_wx = popupView.findViewById(R.id.rl_wx);
        ImageView img_wx = popupView.findViewById(R.id.imgSelected2);
        TextView tv_send = popupView.findViewById(R.id.tv_send);
        TextView tv_money = popupView.findViewById(R.id.tv_money);
        // The amount shown is tr_amt, the same total used in the fee area.
        tv_money.setText("￥"+UsualUtils.changeMoney(dataBean.getTr_amt()));
        // The channel defaults to this value on each opening, so an earlier choice is not carried
        // over.
        zftype = "ALIPAY";
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Selects this channel and swaps the two selection icons so only one looks chosen.
        rl_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zftype = "ALIPAY";
                Glide.with(EntityCardGressActivity.this).load(R.mipmap.icon_zfxz).into(img_zfb);
                Glide.with(EntityCardGressActivity.this).load(R.mipmap.icon_zfwxz).into(img_wx);
            }
        });
        // Selects the other channel and swaps the icons the opposite way.
        rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zftype = "WECHAT";
                Glide.with(EntityCardGressActivity.this).load(R.mipmap.icon_zfwxz).into(img_zfb);
                Glide.with(EntityCardGressActivity.this).load(R.mipmap.icon_zfxz).into(img_wx);
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first also runs the listener that restores the window opacity.
                popupWindow.dismiss();
                SlPayReq req = new SlPayReq();
                String mail_fee = "";
                String cost_fee = "";
                String tr_amt = "";
                // Each empty or null fee is sent as an empty string instead of null.
                if (!TextUtils.isEmpty(dataBean.getMail_fee())){
                    mail_fee = dataBean.getMail_fee();
                }
                if (!TextUtils.isEmpty(dataBean.getCost_fee())){
                    cost_fee = dataBean.getCost_fee();
                }
                if (!TextUtils.isEmpty(dataBean.getTr_amt())){
                    tr_amt = dataBean.getTr_amt();
                }

                req.setCost_fee(cost_fee);
                // Uses the user loaded in initData, not one read at click time.
                req.setLogin_name(userbean.getLogin_name());
                req.setMail_fee(mail_fee);
                // The transaction type is the application's apply_type, so the server can tell
                // new, reissue and change orders apart.
                req.setTr_type(dataBean.getApply_type());
                req.setTr_amt(tr_amt);
                req.setOrder_type("FAV");
                req.setPay_channel(zftype);
                getP().chargeOrder(req);
            }
        });
        // The only place the dimming is undone, so this listener must stay whenever the dim step
        // is kept.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变亮
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // The sheet is anchored to this view's window and shown at the bottom with no offset.
        View rootview = findViewById(R.id.ll_user_message);
        //设置popWindow弹出窗体的动画效果
        popupWindow.setAnimationStyle(R.style.PopupBottomAnim);
        //在底部显示
        popupWindow.showAtLocation(rootview,
                Gravity.BOTTOM, 0, 0);
    }
}
