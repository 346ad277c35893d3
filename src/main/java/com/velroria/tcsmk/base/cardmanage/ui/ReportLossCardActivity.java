/*
 * Shows the signed-in user's name and certificate number and starts a loss report for the card
 * number passed in. Tapping confirm builds a VerifyMessageReq from the displayed text and asks for
 * the camera and storage permissions. Only when the permissions are granted does it hand the
 * request to the presenter. verifyScuess then opens InteractiveActivity with the identity, the
 * loss-report type, the card number and a school flag, and closes this screen.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.cardmanage.model.ReportLossCardPresent;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.model.VerifyMessageReq;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.velroria.tcsmk.widget.face.InteractiveActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class ReportLossCardActivity extends XActivity<ReportLossCardPresent> {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cert)
    TextView cert;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    private Intent mIntent;
    private RxPermissions permissions;
    private UserMessageResp.DataBean mUserMessageResp;

    /**
     * This is the caller's "card_no" extra, or null if that extra is absent. It is forwarded
     * unchanged to InteractiveActivity.
     */
    private String card_no;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_loss_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIntent = getIntent();

        card_no = mIntent.getStringExtra("card_no");

        // With no stored user info, both text views keep their layout text, and onClick sends that
        // text in the request.
        mUserMessageResp = SharePerfUtils.getUserInforBean(context);
        if (mUserMessageResp != null) {
            name.setText(mUserMessageResp.getName());
            cert.setText(mUserMessageResp.getCert_no());
        }
    }

    @Override
    public ReportLossCardPresent newP() {
        return new ReportLossCardPresent();
    }

    @OnClick({R.id.bt_confirm})
    public void onClick() {
        // The request takes the displayed text, not mUserMessageResp, so the two agree only when
        // the stored info was found.
        VerifyMessageReq req = new VerifyMessageReq();
        req.setName(name.getText().toString());
        req.setCert_no(cert.getText().toString());

        // 校验相机权限
        permissions = new RxPermissions(this);
        // For several permissions, rxpermissions2 emits one Boolean that is true only if all are
        // granted, so denying either one leads to the toast.
        permissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The double-click check runs only after the grant, so a denial always
                            // shows the toast and never reaches the presenter.
                            if (!UsualUtils.isFastDoubleClick())
                                getP().verifyMessage(req);
                        } else {
                            Android11ToastUtils.show("获取相机权限失败");
                        }
                    }
                });

    }

    /**
     * Name and cert are trimmed here, though onClick sent them untrimmed. finish takes this screen
     * off the back stack, so leaving InteractiveActivity does not return here.
     */
    public void verifyScuess() {
        ActivityUtils.startActivity(
                new Intent(context, InteractiveActivity.class)
                        .putExtra("name", name.getText().toString().trim())
                        .putExtra("cert", cert.getText().toString().trim())
                        .putExtra("type", AppVariable.REPORT_LOSS_CARD)
                        .putExtra("card_no", card_no)
                        .putExtra("school", true)
        );
        finish();
    }
}
