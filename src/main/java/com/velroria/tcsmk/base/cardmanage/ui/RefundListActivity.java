/*
 * Shows the user's refund records as a paged list with pull-to-refresh and load-more. One A013Req
 * built in initData carries the login name, session id and page size for every call. getList
 * stamps the current page number onto it and asks RefundListPresent for that page. A013Successs
 * replaces the list on page 1 and appends to it otherwise, and A013Fail undoes a load-more's page
 * step. pageNum and mTotal_page are the paging state that the listeners and callbacks share.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.charge.adapter.RefundListdapter;
import com.velroria.tcsmk.base.charge.bean.A013Req;
import com.velroria.tcsmk.base.charge.bean.A013Resp;
import com.velroria.tcsmk.base.charge.model.RefundListPresent;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * desc   :退款列表
 */

public class RefundListActivity extends XActivity<RefundListPresent> {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.father_line)
    LinearLayout fatherLine;
    private Userbean userbean;
    private A013Req mA013Req;
    private RefundListdapter mRefundListdapter;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Total page count as text from the last successful response; it must hold a decimal integer,
     * since onLoadMore parses it each time.
     */
    private String mTotal_page = "1";
    /**
     * After page 1 this is the list object from the response itself, and later pages are added
     * into it.
     */
    private List<A013Resp.DataBean.ListBean> mList;
    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userbean = SharePerfUtils.getUserBean(context);
        mA013Req = new A013Req();
        mA013Req.setLogin_name(userbean.getLogin_name());
        mA013Req.setSes_id(userbean.getSes_id());
        mA013Req.setPage_size(String.valueOf(pageSize));
        //获取列表
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, so the next success replaces the list instead of
                // appending.
                pageNum = 1;
                getList();
                // finishRefresh runs right after the request is sent, not when the response
                // arrives.
                refreshLayout.finishRefresh();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is incremented even when no more pages remain, and it is only reset by a
                // refresh. Until a load succeeds mTotal_page stays "1", so there is nothing more.
                pageNum++;
                // Example: with total_page "3", load-mores request pages 2 and 3; the next one
                // raises pageNum to 4, which fails this check and shows the no-more toast.
                if(pageNum <= Integer.parseInt(mTotal_page)){
                    getList();
                }else {
                    showToast("没有更多数据了...");
                }
                refreshLayout.finishLoadMore();
            }
        });
        getList();
        // initRv creates the adapter that A013Successs fills.
        initRv();
    }

    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(context));
        mRefundListdapter = new RefundListdapter(context);
        rvList.setAdapter(mRefundListdapter);
    }

    private void getList() {
        showLoadDialog("正在加载...");
        // The same request object is reused, so only the page number changes between calls.
        mA013Req.setPage_no(String.valueOf(pageNum));
        getP().refundList(mA013Req);
    }

    @Override
    public RefundListPresent newP() {
        return new RefundListPresent();
    }

    public void A013Successs(A013Resp a013Resp) {
        hideProgressDialog();
        if(a013Resp!= null){
            mTotal_page = a013Resp.getData().getTotal_page();
            // Appending for later pages relies on mList holding the list from an earlier page-1
            // response.
            if (pageNum == 1) {
                mList = a013Resp.getData().getList();
            } else {
                mList.addAll(a013Resp.getData().getList());
            }
            mRefundListdapter.setNewData(mList);
            mRefundListdapter.notifyDataSetChanged();
        }
    }

    public void A013Fail(NetError error) {
        hideProgressDialog();
        // A failed later page is asked for again by the next load-more.
        if (pageNum > 1) pageNum--;
        showToast(error.getMessage());
    }
}
