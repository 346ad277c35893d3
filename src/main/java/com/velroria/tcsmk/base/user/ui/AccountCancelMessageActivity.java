/*
 * Shows the user, before cancellation, which account will be cancelled, using the profile stored
 * in shared preferences. A verified profile shows name, phone and certificate number, while any
 * other profile shows nickname and phone. The confirm button only moves on to
 * AccountCancelActivity. No presenter is created because the screen makes no requests.
 */
package com.velroria.tcsmk.base.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.NavigationBar;

public class AccountCancelMessageActivity extends XActivity {

    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.cert)
    TextView cert;
    @BindView(R.id.comfir)
    Button comfir;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.realtive_nick)
    RelativeLayout realtiveNick;
    @BindView(R.id.realtive_name)
    RelativeLayout realtiveName;
    @BindView(R.id.realtive_phone)
    RelativeLayout realtivePhone;
    @BindView(R.id.realtive_cert)
    RelativeLayout realtiveCert;

    @Override
    public void initData(Bundle savedInstanceState) {

        // The profile is read once, so changes made to it while this screen is open do not show
        // until it is reopened.
        UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(this);
        // Verified users (verify "1") see real name, phone and certificate number, with the
        // nickname row hidden. Everyone else sees nickname and phone, with the name and
        // certificate rows hidden (with nothing stored, nickname and phone keep their layout text).
        if(userInforBean != null && userInforBean.getVerify().equals("1")){
            name.setText(userInforBean.getName());
            phone.setText(userInforBean.getMobile());
            cert.setText(userInforBean.getCert_no());
            realtiveNick.setVisibility(View.GONE);
        }else{
            if (userInforBean != null) {
                nick.setText(userInforBean.getNick_name());
                phone.setText(userInforBean.getMobile());
                phone.setText(userInforBean.getMobile());
            }
            realtiveName.setVisibility(View.GONE);
            realtiveCert.setVisibility(View.GONE);

        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accountcancel_message;
    }

    @Override
    public Object newP() {
        // No presenter is returned; nothing on this screen calls one.
        return null;
    }

    @OnClick(R.id.comfir)
    public void onViewClicked() {

        // This screen is not finished, so backing out of the confirmation returns here.
        Intent intent = new Intent(AccountCancelMessageActivity.this,AccountCancelActivity.class);
        startActivity(intent);

    }
}
