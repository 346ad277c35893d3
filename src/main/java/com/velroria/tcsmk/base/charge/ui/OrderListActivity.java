/*
 * Shows the signed-in user's orders as a paged list, 15 rows per page. query builds a request from
 * the stored user bean and the current page and hands it to the presenter, and getOrderScuess
 * takes a response and pushes the rows into the adapter. Pull-to-refresh clears the rows and
 * resets page to 1, while load-more advances page, and both then call query again. The activity is
 * registered on the default EventBus from initData until onDestroy, and a RefreshEvent arriving in
 * that window can start a refresh.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.charge.adapter.OrderAdapter;
import com.velroria.tcsmk.base.charge.bean.BudengListReq;
import com.velroria.tcsmk.base.charge.bean.BudengListResp;
import com.velroria.tcsmk.base.charge.model.OrderListPresent;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.event.RefreshEvent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 补登订单列表
 */
public class OrderListActivity extends XActivity<OrderListPresent> {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page numbers start at 1 and are sent as page_no; page 1 replaces the shown rows in
     * getOrderScuess, and any later page is appended to them.
     */
    int page = 1;

    OrderAdapter adapter;
    int type;
    Userbean userbean;
    /**
     * Rows backing the adapter, shared by the refresh listener, which clears them, and
     * getOrderScuess, which replaces or extends them.
     */
    List<BudengListResp.DataBean.ListBean> listdata = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_cardlist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives -1; only 1 and 2 change the title, and any other value keeps the
        // title from the layout.
        type = getIntent().getIntExtra("type", -1);
        if (type != -1 && type == 1) {
            titleBar.setTitleText("申请退款");
        } else if (type != -1 && type == 2) {
            titleBar.setTitleText("待补登订单");
        }
        EventBus.getDefault().register(this);
        // getOrderScuess reads adapter, which initList creates just after this call.
        query();
        initList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listdata.clear();
                page = 1;
                query();
                // The refresh animation is ended after a fixed 2000 ms delay, independent of when
                // the query response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before query so the request asks for the next page, for example
                // page 2 after the first load.
                page++;
                query();
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    private void query() {
        userbean = SharePerfUtils.getUserBean(this);
        BudengListReq listReq = new BudengListReq();
        // Must agree with the 15-row threshold in getOrderScuess, which decides whether load-more
        // stays on.
        listReq.setPage_size("15");
        listReq.setLogin_name(userbean.getLogin_name());
        listReq.setPage_no(String.valueOf(page));
        getP().queryOrder(listReq);
    }

    @Override
    public OrderListPresent newP() {
        return new OrderListPresent();
    }

    private void initList() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter(this, listdata);
        list.setAdapter(adapter);

    }

    /**
     * A page shorter than 15 rows is taken as the last page, so load-more is turned off; for
     * example 7 rows turns it off and 15 rows turns it (back) on. An empty page also shows the
     * empty view.
     */
    public void getOrderScuess(BudengListResp listResp) {
        if (listResp.getData().getList().size() < 15) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        if(listResp.getData().getList().size()==0){
            adapter.setEmptyView(R.layout.list_empty);
        }
        // For example, a third page of 7 rows appended to 30 shown rows gives 37 rows and turns
        // load-more off.
        if (page == 1) {
            listdata = listResp.getData().getList();
        } else {
            listdata.addAll(listResp.getData().getList());
        }
        adapter.replaceData(listdata);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderlist(RefreshEvent refreshEvent) {
        // Only value 0 acts; autoRefresh runs the onRefresh listener above, so the list restarts
        // from page 1.
        if (refreshEvent.getRefreshEvent() == 0) {
            refreshLayout.autoRefresh();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
