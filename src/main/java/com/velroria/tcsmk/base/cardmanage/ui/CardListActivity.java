/*
 * Lists the user's bound cards. The list loads on every onResume, on pull-to-refresh and after
 * changeScuess, and queryScuess shows the answer or an empty view. The title's right text opens
 * PayTrunDialog, and a tapped card type opens CardMessageActivity with that type as the card_type
 * extra.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.adapter.CardManageAdapter;
import com.velroria.tcsmk.base.cardmanage.model.CardListPresent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;
import com.velroria.tcsmk.widget.selectcard.PayTrunDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡包：已绑定的卡，可调整支付顺序、查看卡片信息
 */
public class CardListActivity extends XActivity<CardListPresent> implements CardManageAdapter.CardClicks, PayTrunDialog.ClickCallBack {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    CardManageAdapter adapter;
    List<CardMessResp.DataBean.ListBean> listdata = new ArrayList<>();
    PayTrunDialog dialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitleText("卡包");
        titleBar.setRightText("支付顺序");
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap while a dialog is already showing, so two cannot stack.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                dialog = new PayTrunDialog(CardListActivity.this, CardListActivity.this);
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardManageAdapter(this, listdata, this);
        list.setAdapter(adapter);
        // The whole list comes in one answer with no paging, so only refresh is offered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryCard();
                // Ends the spinner after 1000 ms, not when the answer arrives.
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the list reloads after CardMessageActivity closes.
        queryCard();
    }

    private void queryCard() {
        getP().queryCard(SharePerfUtils.getUserBean(this));
    }

    public void queryScuess(CardMessResp resp) {
        listdata = resp.getData().getList();
        // A null or empty list becomes a fresh empty list, and the empty view is shown.
        if (listdata == null || listdata.size() == 0) {
            listdata = new ArrayList<>();
            adapter.setEmptyView(R.layout.list_empty);
        }
        adapter.setNewData(listdata);
    }

    /**
     * 查看该类型卡片的信息
     */
    @Override
    public void ItemClick(String type) {
        // Passes only the card type, not a card number, to the message screen.
        startActivity(new Intent(this, CardMessageActivity.class).putExtra("card_type", type));
    }

    @Override
    public void changeScuess() {
        // Reloads the cards after the dialog reports a change.
        queryCard();
    }

    @Override
    public void show() {
        // Needs dialog to be set by the title click; it is anchored to line at the bottom.
        dialog.showAtLocation(line, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public CardListPresent newP() {
        return new CardListPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_package;
    }
}
