/*
 * Shows service points in two lists, a nearby list and a general list, each in its own
 * RecyclerView, and pages the general list with pull-to-refresh and load-more. Every load goes
 * through queryData, which builds a request from the coordinate and page fields and hands it to
 * the presenter; results arrive in getServciePotScuess. Page 1 replaces both lists, and later
 * pages append only to the general list. Tapping an item opens ServicePotDetailActivity with that
 * item as the "bean" extra. The fields list, list1 and page are shared by the refresh callbacks,
 * the request builder and the result handler.
 */
package com.velroria.tcsmk.base.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.adapter.ServicePotAdapter;
import com.velroria.tcsmk.base.home.bean.ServicePotDetailBean;
import com.velroria.tcsmk.base.home.bean.ServicePotReq;
import com.velroria.tcsmk.base.home.bean.ServicePotResp;
import com.velroria.tcsmk.base.home.model.ServicePotPresent;
import com.velroria.tcsmk.module.base.XFragment;
import com.velroria.tcsmk.widget.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 服务网点
 */
public class ServicePotFragment extends XFragment<ServicePotPresent> {


    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.tex1)
    TextView tex1;
    @BindView(R.id.but)
    Button but;
    @BindView(R.id.check_manifest)
    RelativeLayout checkManifest;
    @BindView(R.id.rv_pot)
    RecyclerView rvPot;
    @BindView(R.id.rv_pot2)
    RecyclerView rvPot2;
    @BindView(R.id.ttitle_top)
    TextView ttitleTop;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    RxPermissions permissions;
    Context mcontext;
    ServicePotAdapter adapter;
    ServicePotAdapter adapter1;

    /**
     * These are only ever set to 0 in this class, so each request sends "0.0" for both
     * coordinates.
     */
    double Latitude = 0;
    double longitude = 0;

    /**
     * These are the lists the adapters were built on. getServciePotScuess reassigns them on page
     * 1, and item clicks and refresh read whatever list the field holds at that moment.
     */
    List<ServicePotDetailBean> list = new ArrayList<>();
    List<ServicePotDetailBean> list1 = new ArrayList<>();

    /**
     * This is a 1-based page number sent as page_no; refresh resets it to 1 and load-more raises
     * it by one.
     */
    int page= 1;

    public static ServicePotFragment newInstance() {

        Bundle args = new Bundle();
        ServicePotFragment fragment = new ServicePotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frangment_servicepot;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initList runs first so both adapters exist before location sends the first query and its
        // result reaches getServciePotScuess.
        initList();
        checkManifest.setVisibility(View.GONE);
        location();
        titleBar.setBackVisiable(View.GONE);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Lists are cleared (and their adapters told) before the reload so a page-1 response
                // starts from empty data.
                if(list != null){
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                if(list1 != null){
                    list1.clear();
                    adapter1.notifyDataSetChanged();
                }
                page = 1;
                queryData();
                // Ends the refresh indicator after a 2000 ms delay, regardless of when the
                // response arrives.
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the general list grows on later pages; near_list from those responses is
                // ignored.
                page++;
                queryData();
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public ServicePotPresent newP() {
        return new ServicePotPresent();
    }

    @Override
    public void getInitImmersionBar() {

    }

    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return null;
    }

    @Override
    public boolean getImmersionBarEnabled() {
        return false;
    }

    private void initList() {
        // mcontext comes from onAttach; a LinearLayoutManager lays the items out as a vertical
        // list.
        rvPot.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new ServicePotAdapter(this.list, mcontext);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ServicePotDetailActivity.class);
                // Reads list at click time. After page 1 that is the near_list object the adapter
                // was given, so the position matches the tapped row.
                intent.putExtra("bean", list.get(position));
                startActivity(intent);
            }
        });
        rvPot.setAdapter(adapter);

        rvPot2.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter1 = new ServicePotAdapter(this.list1, mcontext);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ServicePotDetailActivity.class);
                intent.putExtra("bean", list1.get(position));
                startActivity(intent);
            }
        });
        rvPot2.setAdapter(adapter1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mcontext = context;
    }

    @OnClick(R.id.but)
    public void onViewClicked() {
        location();
    }

    /**
     * Does not reset page, so a tap on but after load-more requests the current page with zeroed
     * coordinates.
     */
    private void location() {
        Latitude = 0;
        longitude = 0;
        queryData();
    }

    /**
     * 获取服务网点
     */

    private void queryData() {
        // Example: after a refresh and three load-mores, page is 4. The request then carries
        // page_no "4", page_size "10", and "0.0" for both latitude and longitude.
        ServicePotReq req = new ServicePotReq();
        req.setLatitude(String.valueOf(Latitude));
        req.setLongitude(String.valueOf(longitude));
        req.setPage_no(String.valueOf(page));
        req.setPage_size("10");
        getP().queryServicePot(req);
    }

    /**
     * 服务网点信息
     */

    public void getServciePotScuess(ServicePotResp resp){
        // The heading for nearby points is hidden when that list is absent or empty, and shown
        // otherwise.
        if(resp.getData().getNear_list() == null || resp.getData().getNear_list().size() == 0){
          ttitleTop.setVisibility(View.GONE);
        }else{
          ttitleTop.setVisibility(View.VISIBLE);
        }

        // Page 1 takes both lists from the response as they are, including null. resp.getData()
        // must be non-null here, as it is already dereferenced above.
        if(page == 1){
            list = resp.getData().getNear_list();
            list1 = resp.getData().getList();
            adapter.setNewData(resp.getData().getNear_list());
            adapter1.setNewData(resp.getData().getList());
        }else{
            // If the page-1 response had no general list, list1 is null and appends are skipped.
            // Example: 10 items from page 1 plus 10 from page 2 leave list1 with 20 entries,
            // passed whole to replaceData.
            if(list1 != null){
                list1.addAll(resp.getData().getList());
                adapter1.replaceData(list1);
            }

        }
    }

}
