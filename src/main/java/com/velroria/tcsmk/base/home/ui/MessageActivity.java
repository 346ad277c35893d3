/*
 * Shows the user's messages in a list paged ten at a time, with pull to refresh and load more.
 * initData sets up the list and the listeners, then requests page 1 through the presenter.
 * queryScuess receives each page; it replaces the list for page 1 and appends later pages. page is
 * shared by the listeners, query and queryScuess, so it must still hold the requested page when
 * the result arrives.
 */
package com.velroria.tcsmk.base.home.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.adapter.MessageAdapter;
import com.velroria.tcsmk.base.home.bean.MessageReq;
import com.velroria.tcsmk.base.home.bean.MessageResp;
import com.velroria.tcsmk.base.home.model.MessagePresent;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表，每页10条
 */
public class MessageActivity extends XActivity<MessagePresent> {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The page to request, starting at 1; refresh resets it and load more increments it before
     * querying.
     */
    int page = 1;
    MessageAdapter adapter;
    /**
     * The rows shown by the adapter; after page 1 arrives, this points at the list taken from the
     * response.
     */
    List<MessageResp.DataBean.ListBean> listdata = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(listdata, this);
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Load more is turned back on because an earlier short page may have turned it
                // off.
                refreshLayout.setEnableLoadMore(true);
                query();
                // The refresh spinner stops after 1000 ms whether or not the reply has arrived;
                // load more does the same.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                query();
                refreshlayout.finishLoadMore(1000);
            }
        });
        query();
    }

    private void query() {
        MessageReq req = new MessageReq();
        // Without a saved user, the request goes out with login_name still null.
        Userbean userbean = SharePerfUtils.getUserBean(this);
        if (userbean != null) {
            req.setLogin_name(userbean.getLogin_name());
        }
        req.setPage_no(String.valueOf(page));
        req.setPage_size("10");
        getP().query(req);
    }

    public void queryScuess(MessageResp resp) {
        List<MessageResp.DataBean.ListBean> data = resp.getData().getList();
        if (data == null) {
            data = new ArrayList<>();
        }
        // A page of fewer than 10 items means there are no more pages; for example, pages of 10
        // and then 4 leave 14 rows with load more switched off.
        if (data.size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        }
        if (page == 1) {
            listdata = data;
            if (data.size() == 0) {
                adapter.setEmptyView(R.layout.list_empty);
            }
        } else {
            listdata.addAll(data);
        }
        adapter.replaceData(listdata);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public MessagePresent newP() {
        return new MessagePresent();
    }
}
