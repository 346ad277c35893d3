/*
 * Shows the act_pay_setting_edit layout with its RecyclerView bound to recyclerView, and creates
 * no presenter.
 */
package com.velroria.tcsmk.base.user.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.module.base.XActivity;

public class PaySettingEditActivity extends XActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    public int getLayoutId() {
        return R.layout.act_pay_setting_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Object newP() {
        return null;
    }
}
