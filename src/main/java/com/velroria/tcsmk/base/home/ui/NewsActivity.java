/*
 * Lists news items in a RecyclerView with pull-to-refresh and load-more, and fetches pages through
 * NewsPresent. The page field is shared between the two listeners and queryScuess. Refresh resets
 * page to 1 and turns load-more back on, load-more increments it, and queryScuess uses it to
 * decide whether to replace or append the list. The first page is requested once, at the end of
 * initData.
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
import com.velroria.tcsmk.base.home.adapter.NewsListAdapter;
import com.velroria.tcsmk.base.home.bean.NewsResp;
import com.velroria.tcsmk.base.home.model.NewsPresent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表，每页10条
 */
public class NewsActivity extends XActivity<NewsPresent> {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    int page = 1;
    NewsListAdapter adapter;
    List<NewsResp.DataBean.ResListBean> listdata = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsListAdapter(listdata, this);
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                refreshLayout.setEnableLoadMore(true);
                getP().queryNews(page);
                // Both listeners close their spinner after a fixed 1000 ms delay, not when the
                // reply arrives.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getP().queryNews(page);
                refreshlayout.finishLoadMore(1000);
            }
        });
        getP().queryNews(page);
    }

    public void queryScuess(NewsResp resp) {
        List<NewsResp.DataBean.ResListBean> data = resp.getData().getRes_list();
        // A null list is treated as an empty page, which also turns load-more off below.
        if (data == null) {
            data = new ArrayList<>();
        }
        // 不足一页即为最后一页
        if (data.size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        }
        // For example, a first reply of 10 items keeps load-more on, and if page 2 then returns 4
        // items, they are appended to make 14 and load-more turns off.
        if (page == 1) {
            // Page 1 makes the reply's own list object the backing list, so later pages are
            // appended to that object.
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
        return R.layout.activity_news;
    }

    @Override
    public NewsPresent newP() {
        return new NewsPresent();
    }
}
