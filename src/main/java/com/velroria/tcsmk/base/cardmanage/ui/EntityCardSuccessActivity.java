/*
 * Shows the card-application success page; its single button returns to the main screen.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.module.base.XActivity;
import com.blankj.utilcode.util.ActivityUtils;

public class EntityCardSuccessActivity extends XActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_entity_card_success;
    }

    @Override
    public Object newP() {
        // No presenter is created, so this screen makes no requests of its own.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.but})
    public void onClicks(View v) {

        switch (v.getId()) {
            case R.id.but:

                // Finishes every activity above MainActivity and leaves MainActivity itself open,
                // because the flag is false.
                ActivityUtils.finishToActivity(MainActivity.class, false);
                break;
        }

    }
}
