/*
 * Shows the act_card_mark layout with no presenter and an empty initData; clicks on tv_next reach
 * onClicks.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.module.base.XActivity;

public class CardMarkActivity extends XActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_card_mark;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.tv_next})
    public void onClicks(View view) {
        // Dispatch is by the clicked view's id; the binder attaches this handler only to tv_next,
        // and its case takes no action.
        switch (view.getId()) {
            case R.id.tv_next:
                break;
        }
    }
}
