/*
 * Shows a card's deal records page by page. initData reads card_type, card_no and a school flag
 * from the intent; with no card number it first asks for the user's cards and lets queryCardScuess
 * pick one, otherwise it queries at once. Each query sends the shared page counter with page size
 * 10, and queryScuess replaces or extends the list. Pull-to-refresh, a card chosen in the switch
 * dialog and a RefreshEvent of 0 all restart at page 1.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.adapter.DealRecoderAdapter;
import com.velroria.tcsmk.base.cardmanage.bean.CardDealRecoderReq;
import com.velroria.tcsmk.base.cardmanage.bean.CardDealRecoderResp;
import com.velroria.tcsmk.base.cardmanage.model.DealRecoderPresent;
import com.velroria.tcsmk.event.RefreshEvent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;
import com.velroria.tcsmk.widget.selectcard.Cardbean;
import com.velroria.tcsmk.widget.selectcard.SelectCardDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡交易记录（校园卡为消费记录），每页10条，点击进入交易详情
 */
public class CardDealRecoderActivity extends XActivity<DealRecoderPresent> implements SelectCardDialog.ClickCallBack {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page number sent as page_no, starting at 1; refresh and card choice reset it to 1, and
     * load-more raises it before its query.
     */
    int page = 1;
    String card_no;
    String card_type;
    DealRecoderAdapter adapter;
    /**
     * Rows shown: replaced by page 1, grown by later pages.
     */
    List<CardDealRecoderResp.DataBean.ListBean> listdata = new ArrayList<>();
    /**
     * Kept so a second tap while it is showing does not open another dialog.
     */
    SelectCardDialog dialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so orderlist runs only while the activity
        // lives.
        EventBus.getDefault().register(this);
        card_type = getIntent().getStringExtra("card_type");
        card_no = getIntent().getStringExtra("card_no");
        boolean school = getIntent().getBooleanExtra("school", false);
        titleBar.setTitleText(school ? "消费记录" : "交易记录");
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DealRecoderAdapter(this, listdata);
        list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Turn load-more back on, since a short last page may have turned it off.
                refreshLayout.setEnableLoadMore(true);
                query();
                // Ends the spinner after 1000 ms, whether or not the answer has come.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the query, so the answer is taken as a later page and appended.
                page++;
                query();
                refreshlayout.finishLoadMore(1000);
            }
        });
        // 校园卡带卡号进入，其余先查询已绑定的卡
        if (TextUtils.isEmpty(card_no)) {
            // No card number yet: queryCardScuess picks one and then runs the first query.
            getP().queryCard(SharePerfUtils.getUserBean(this));
        } else {
            query();
        }
    }

    private void query() {
        CardDealRecoderReq req = new CardDealRecoderReq();
        req.setLogin_name(SharePerfUtils.getUserBean(this).getLogin_name());
        req.setCard_no(card_no);
        req.setCard_type(card_type);
        req.setPage_no(String.valueOf(page));
        req.setPage_size("10");
        getP().queryCardOrder(req);
    }

    public void queryScuess(CardDealRecoderResp resp) {
        List<CardDealRecoderResp.DataBean.ListBean> data = resp.getData().getList();
        if (data == null) {
            data = new ArrayList<>();
        }
        // A page of under 10 rows is the last; for example, 7 rows on page 3 turn load-more off
        // until a refresh or a card choice.
        if (data.size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        }
        if (page == 1) {
            // Page 1 replaces the list, so rows of another card or of an earlier load vanish.
            listdata = data;
            if (data.size() == 0) {
                adapter.setEmptyView(R.layout.list_empty);
            }
        } else {
            listdata.addAll(data);
        }
        adapter.replaceData(listdata);
    }

    /**
     * 取第一张有卡类型的非校园卡，多张时可切换
     */
    public void queryCardScuess(CardMessResp resp) {
        List<CardMessResp.DataBean.ListBean> cards = new ArrayList<>();
        if (resp.getData() != null && resp.getData().getList() != null) {
            for (CardMessResp.DataBean.ListBean card : resp.getData().getList()) {
                // Keeps only cards with a non-empty type other than "250".
                if (!TextUtils.isEmpty(card.getCard_type()) && !card.getCard_type().equals("250")) {
                    cards.add(card);
                }
            }
        }
        if (cards.size() == 0) {
            showToast("未查询到卡片");
            return;
        }
        // The first remaining card is queried at once; the others can only be reached through the
        // switch dialog.
        card_no = cards.get(0).getCard_no();
        // With several cards, the title offers a switch; with one card, it does not.
        if (cards.size() > 1) {
            titleBar.setRightText("切换卡片");
            titleBar.setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null && dialog.isShowing()) {
                        return;
                    }
                    dialog = new SelectCardDialog(CardDealRecoderActivity.this, CardDealRecoderActivity.this, 1, "", false);
                }
            });
        }
        query();
    }

    @Override
    public void ItemClick(Cardbean cardbean) {
        // Same reset as a refresh: new card, page 1, load-more on.
        card_no = cardbean.getCard_no();
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        query();
    }

    @Override
    public void show() {
        // Needs dialog to be set; it is created by the title text click.
        dialog.showAtLocation(list, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 退款后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderlist(RefreshEvent refreshEvent) {
        // Only event value 0 reloads; autoRefresh runs the refresh listener, so the list restarts
        // at page 1.
        if (refreshEvent.getRefreshEvent() == 0) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public DealRecoderPresent newP() {
        return new DealRecoderPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deal_recoder;
    }
}
