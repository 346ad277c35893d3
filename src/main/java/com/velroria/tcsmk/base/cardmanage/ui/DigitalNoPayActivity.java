/*
 * Lists the merchants in the password-free signing list and routes each row to the screen matching
 * its state. Data is requested through the presenter's getDy07 on every onResume, and the result
 * comes back through getDy07Suc, which replaces the adapter contents. Tapping a row whose
 * bind_state is "0" opens DigitalNoPayDetailActivity to cancel the signing; any other state,
 * including null, opens DigitalMoneyYzActivity to sign. Both screens hand back control here, and
 * the resume refresh shows the new state.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.adapter.DigitalNoPayAdapter;
import com.velroria.tcsmk.base.cardmanage.bean.DY07Resp;
import com.velroria.tcsmk.base.cardmanage.model.DigitalNoPayPresent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.widget.NavigationBar;

import java.util.ArrayList;

/**
 * 免密签约商户：已签约的进入解约，未签约/已解约的进入签约验证
 */
public class DigitalNoPayActivity extends XActivity<DigitalNoPayPresent> {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.list)
    RecyclerView list;

    DigitalNoPayAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DigitalNoPayAdapter(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Reads from the adapter's current data, so the position always matches the list
                // last passed to setNewData.
                DY07Resp.DataBean.ListBean bean = adapter.getData().get(position);
                // The constant goes first in the comparison, so a null bind_state is not a crash
                // and falls to the signing branch.
                if ("0".equals(bean.getBind_state())) {
                    DigitalNoPayDetailActivity.startAction(DigitalNoPayActivity.this, bean);
                } else {
                    DigitalMoneyYzActivity.startAction(DigitalNoPayActivity.this, bean);
                }
            }
        });
        list.setAdapter(adapter);
    }

    /**
     * 签约、解约回来后刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start as well as on every return, so the list is always loaded without
        // a separate call in initData.
        getP().getDy07();
    }

    public void getDy07Suc(DY07Resp resp) {
        // On a failed result only the message is shown; the rows from the previous load stay on
        // screen.
        if (!"0".equals(resp.result)) {
            showToast(resp.msg);
            return;
        }
        // Null data, a null list or an empty list all clear the old rows with a fresh empty list
        // and then show the list_empty layout.
        if (resp.getData() == null || resp.getData().getList() == null || resp.getData().getList().size() == 0) {
            adapter.setNewData(new ArrayList<>());
            adapter.setEmptyView(R.layout.list_empty);
            return;
        }
        adapter.setNewData(resp.getData().getList());
    }

    @Override
    public DigitalNoPayPresent newP() {
        return new DigitalNoPayPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_digital_no_pay;
    }
}
