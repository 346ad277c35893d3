/*
 * Opens PaySettingEditActivity when change_pay_sx is tapped. It has no presenter and does no setup
 * in initData.
 */
package com.velroria.tcsmk.base.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.module.base.XActivity;

public class PaySettingActivity extends XActivity {


    @Override
    public int getLayoutId() {
        return R.layout.act_pay_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public Object newP() {
        // No presenter is created for this screen.
        return null;
    }

    @OnClick(R.id.change_pay_sx)
    public void onClicks(View v) {
        // This method is bound only to change_pay_sx, so this check always matches for bound
        // clicks.
        if (v.getId() == R.id.change_pay_sx) {
            Intent intent = new Intent(PaySettingActivity.this, PaySettingEditActivity.class);
            startActivity(intent);
        }
    }
}
