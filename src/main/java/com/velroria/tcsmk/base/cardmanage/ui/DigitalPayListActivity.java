/*
 * Shows the signed-in user's digital-payment orders grouped under month headers that pin to the
 * top while scrolling, and lets the user filter by month and by order status. Every load builds a
 * DY09Req carrying the login name and session id from SharePerfUtils and passes it to the
 * presenter's getDy09. getDy09Suc takes the DY09Resp, replaces orderListBeans, and hands the
 * flattened list from getStickyData to the adapter. The fields end_time and end_code hold the
 * current month and status, so a request from the month picker also carries the chosen status, and
 * the reverse. Tapping an order row opens DigitalPayListDetailActivity.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.adapter.StickyListAdapter;
import com.velroria.tcsmk.base.cardmanage.bean.DY09Req;
import com.velroria.tcsmk.base.cardmanage.bean.DY09Resp;
import com.velroria.tcsmk.base.cardmanage.bean.StickyItem;
import com.velroria.tcsmk.base.cardmanage.model.DigitalPayListPresent;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.ChangeTypeDialog;
import com.blankj.utilcode.util.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager;
import com.xuexiang.xui.adapter.recyclerview.sticky.StickyHeadContainer;
import com.xuexiang.xui.adapter.recyclerview.sticky.StickyItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 数字支付
 */
public class DigitalPayListActivity extends XActivity<DigitalPayListPresent> implements ChangeTypeDialog.ClickCallBack {

    /**
     * The view fields below are filled by DigitalPayListActivity_ViewBinding and stay null until
     * binding has run.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.sticky_container)
    StickyHeadContainer stickyContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;//顶部时间标题

    @BindView(R.id.tv_action)
    TextView tv_action;//顶部数字支付状态

    @BindView(R.id.smf)
    SmartRefreshLayout smf;

    @BindView(R.id.layout_none)
    LinearLayout layout_none;

    StickyListAdapter stickyListAdapter;
    /**
     * 数组形式统计月份
     */
    List<DY09Resp.DataBeanX.OrderListBean> orderListBeans = new ArrayList<>();
    /**
     * Upper bound and preselected value of the month picker; showPopendTime resets it to the
     * current time each time the picker opens.
     */
    Calendar endCalendar = Calendar.getInstance();
    /**
     * 结束时间
     */
    String end_time;

    /**
     * 数字支付状态字段
     */
    String end_code;

    @Override
    public int getLayoutId() {
        return R.layout.act_digital_pay_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        // When the pinned header changes, its month title replaces the top title, so this can
        // overwrite a month the user picked in showPopendTime.
        stickyContainer.setOnStickyPositionChangedListener(new StickyHeadContainer.OnStickyPositionChangedListener() {
            @Override
            public void onPositionChanged(int position) {
                // The position is that of the header row now pinned; the null check skips
                // positions where the adapter returns no item.
                StickyItem item = stickyListAdapter.getItem(position);
                if (item != null) {
                    tvTitle.setText(item.getHeadTitle());
                    tv_action.setVisibility(View.VISIBLE);
                }
            }
        });


        recyclerView.setLayoutManager(new XLinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), RecyclerView.VERTICAL, 0));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Rows whose view type is TYPE_HEAD_STICKY are drawn pinned inside stickyContainer, which
        // is what fires the listener above.
        StickyItemDecoration decoration = new StickyItemDecoration(stickyContainer, StickyListAdapter.TYPE_HEAD_STICKY);
        recyclerView.addItemDecoration(decoration);

        // The field is assigned inside the call, before any scroll can reach the sticky listener
        // that reads it.
        recyclerView.setAdapter(stickyListAdapter = new StickyListAdapter());

        stickyListAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<StickyItem>() {
            @Override
            public void onItemClick(View itemView, StickyItem item, int position) {
                // Only order rows carry getNewInfo, so header rows built from a month string fail
                // this check, and orders without an id open nothing.
                if (item.getNewInfo()!=null){
                    if (!TextUtils.isEmpty(item.getNewInfo().getOrder_id())){
                        // is_refund is passed along so the detail screen can choose the sign of
                        // the amount.
                        DigitalPayListDetailActivity.startAction(DigitalPayListActivity.this,item.getNewInfo().getOrder_id(),item.getNewInfo().getIs_refund());
                    }
                }
            }
        });
        // With pull-to-refresh and load-more switched off, the pull gesture does not start the
        // listener below.
        smf.setEnableRefresh(false);
        smf.setEnableLoadMore(false);
        smf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request sets no month or order state; getDy09Suc calls finishRefresh to end
                // the refresh state.
                DY09Req dy09Req = new DY09Req();
                Userbean bean = SharePerfUtils.getUserBean(DigitalPayListActivity.this);
                dy09Req.setLogin_name(bean.getLogin_name());
                dy09Req.setSes_id(bean.getSes_id());
                getP().getDy09(dy09Req);
            }
        });

        // First load sets no month or state filter, so end_time and end_code are still null here.
        DY09Req dy09Req = new DY09Req();
        Userbean bean = SharePerfUtils.getUserBean(this);
        dy09Req.setLogin_name(bean.getLogin_name());
        dy09Req.setSes_id(bean.getSes_id());
        getP().getDy09(dy09Req);
    }

    /**
     * Flattens months into adapter rows: each month adds a header item followed by one item per
     * order. For example, month A with two orders and month B with none yield [head A, order,
     * order, head B].
     */
    public List<StickyItem> getStickyData() {
        List<StickyItem> realData = new ArrayList<>();


        List<String> monthList = new ArrayList<>();
        for (int i = 0; i < orderListBeans.size(); i++) {
            // Orders are gathered per month first so that the header can be added ahead of them.
            List<StickyItem> data = new ArrayList<>();
            monthList.add(orderListBeans.get(i).getMonth());
            for (int j = 0; j < orderListBeans.get(i).getData().size(); j++) {
                StickyItem stickyItem = new StickyItem(orderListBeans.get(i).getData().get(j));
                data.add(stickyItem);
            }
            realData.add(new StickyItem(orderListBeans.get(i).getMonth()));
            realData.addAll(data);
        }
        return realData;
    }


    /**
     * Opens a year-and-month picker; confirming queries the chosen month, and cancelling queries
     * with no month.
     */
    private void showPopendTime() {

        endCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so the earliest selectable date is 1 February 2010.
        startCalendar.set(2010, 1, 1);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The selection is kept as a year, a dash and a two-digit month, so a March pick
                // ends in "-03"; ItemClick later reuses this value.
                end_time = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM"));
                tvTitle.setText(end_time);

                DY09Req dy09Req = new DY09Req();
                Userbean bean = SharePerfUtils.getUserBean(DigitalPayListActivity.this);

                // The current status filter goes along; it is null until a status has been chosen
                // in the dialog.
                dy09Req.setMonth(end_time);
                dy09Req.setOrder_state(end_code);
                dy09Req.setLogin_name(bean.getLogin_name());
                dy09Req.setSes_id(bean.getSes_id());

                getP().getDy09(dy09Req);
            }
        })
                .addOnCancelClickListener(new View.OnClickListener() {
                    // Cancel reloads without a month but keeps the status filter; end_time is not
                    // cleared, so a later status change still sends the last picked month.
                    @Override
                    public void onClick(View view) {
                        DY09Req dy09Req = new DY09Req();
                        Userbean bean = SharePerfUtils.getUserBean(DigitalPayListActivity.this);
                        dy09Req.setLogin_name(bean.getLogin_name());
                        dy09Req.setOrder_state(end_code);
                        dy09Req.setSes_id(bean.getSes_id());

                        getP().getDy09(dy09Req);
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)
                .setRangDate(startCalendar, endCalendar)
                .setDate(endCalendar)
                .build()
                .show();

    }

    @Override
    public DigitalPayListPresent newP() {
        return new DigitalPayListPresent();
    }

    /**
     * Replaces the whole list on every response rather than appending.
     */
    public void getDy09Suc(DY09Resp dy09Resp) {
        smf.finishRefresh();
        orderListBeans.clear();
        // A non-null but empty order list also takes this branch, so the empty layout stays hidden
        // and the adapter gets no rows.
        if (dy09Resp.getData() != null && dy09Resp.getData().getOrderList() != null) {
            layout_none.setVisibility(View.GONE);
            orderListBeans.addAll(dy09Resp.getData().getOrderList());
        } else {
            // With no data, one placeholder month with no orders is added so the list still shows
            // a single header, and the empty layout is shown.
            Calendar finalCal = Calendar.getInstance();
            String year = String.valueOf(finalCal.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, hence the +1; the year and month are joined with no
            // separator or padding, so July gives the year followed by "7".
            String month = String.valueOf(finalCal.get(Calendar.MONTH) + 1);
            DY09Resp.DataBeanX.OrderListBean orderListBean = new DY09Resp.DataBeanX.OrderListBean();
            orderListBean.setMonth(year+month);
            orderListBean.setData(new ArrayList<>());
            orderListBeans.add(orderListBean);
            layout_none.setVisibility(View.VISIBLE);
        }
        stickyListAdapter.refresh(getStickyData());
    }

    @OnClick({R.id.tv_title, R.id.tv_action})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                showPopendTime();
                break;
            case R.id.tv_action:
                // This activity is passed as the dialog's ClickCallBack, so a choice there arrives
                // in ItemClick.
                ChangeTypeDialog changeTypeDialog = new ChangeTypeDialog(this, DigitalPayListActivity.this);
                Window window = changeTypeDialog.getWindow();
                // The window attributes are set before show so that the dialog opens at full width
                // with height fitted to its content.
                window.setGravity(Gravity.NO_GRAVITY);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
                changeTypeDialog.show();
                break;
        }
    }


    /**
     * Stores the chosen status code, shows its label, and reloads with the last picked month,
     * which is null if none was picked.
     */
    @Override
    public void ItemClick(String code, String text) {
        end_code = code;
        tv_action.setText(text);

        DY09Req dy09Req = new DY09Req();
        Userbean bean = SharePerfUtils.getUserBean(DigitalPayListActivity.this);

        dy09Req.setMonth(end_time);
        dy09Req.setOrder_state(end_code);
        dy09Req.setLogin_name(bean.getLogin_name());
        dy09Req.setSes_id(bean.getSes_id());

        getP().getDy09(dy09Req);
    }
}
