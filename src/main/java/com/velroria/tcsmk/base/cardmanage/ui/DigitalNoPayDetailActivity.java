/*
 * Shows one signed merchant, which must arrive as the "resp" extra written by startAction, and
 * lets the user cancel the password-free signing. initData fills the name, merchant number,
 * signing time and icon from that bean. The confirm button opens a dialog; choosing confirm calls
 * the presenter's getDy06 with the bean's agreement number. On success the presenter calls
 * getDy06Suc, which shows a toast and closes the screen, so the list's onResume reloads without
 * the cancelled entry.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.DY07Resp;
import com.velroria.tcsmk.base.cardmanage.model.DigitalNoPayDetailPresent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.widget.CommonDialog;
import com.velroria.tcsmk.widget.NavigationBar;

/**
 * 免密签约商户详情，可解除签约
 */
public class DigitalNoPayDetailActivity extends XActivity<DigitalNoPayDetailPresent> {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.comfir)
    Button comfir;

    DY07Resp.DataBean.ListBean resp;

    /**
     * The ListBean goes into the Intent as a Serializable under the key "resp", which initData
     * reads back with the same key.
     */
    public static void startAction(Context context, DY07Resp.DataBean.ListBean resp) {
        Intent intent = new Intent(context, DigitalNoPayDetailActivity.class);
        intent.putExtra("resp", resp);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on the activity being opened through startAction; the bean is read once and kept
        // in resp for the dialog's request.
        resp = (DY07Resp.DataBean.ListBean) getIntent().getSerializableExtra("resp");
        tvName.setText(resp.getName());
        tvNo.setText("商户号：" + resp.getMerid());
        tvTime.setText("签约时间：" + resp.getTrantime());
        // Glide loads the icon URL asynchronously into imgBg, so the image may appear after the
        // text fields.
        Glide.with(this).load(resp.getIcon_url()).into(imgBg);
    }

    @OnClick(R.id.comfir)
    public void onViewClicked(View view) {
        CommonDialog dialog = new CommonDialog(context, "提示", "是否解除与该商户的免密签约？");
        // The positive button is labelled cancel and only dismisses; the negative button is
        // labelled confirm and carries the cancel-signing request.
        dialog.setPositiveText("取消");
        dialog.setNegativeText("确认");
        dialog.setNegativeColor(R.color.theme_color);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is closed before the request starts; the result arrives later through
                // getDy06Suc.
                getP().getDy06(resp.getAgreement_no());
            }
        });
        dialog.show();
    }

    public void getDy06Suc() {
        showToast("解约成功");
        // Finishing returns to DigitalNoPayActivity, whose onResume fetches the list again.
        finish();
    }

    @Override
    public DigitalNoPayDetailPresent newP() {
        return new DigitalNoPayDetailPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_digital_no_pay_detail;
    }
}
