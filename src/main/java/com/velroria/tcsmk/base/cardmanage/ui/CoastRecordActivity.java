/*
 * Screen that binds its views through annotations, uses activity_coast_record as its layout, and
 * on startup shows the card number from the user info cached by SharePerfUtils. It creates no
 * presenter, and taps on the start-time and end-time rows both go to a single onClick.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 消费记录
 */

public class CoastRecordActivity extends XActivity {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.smf)
    SmartRefreshLayout smf;
    private UserMessageResp.DataBean mDataBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        mDataBean = SharePerfUtils.getUserInforBean(context);
        // The cached user info may be null, in which case the card number text keeps whatever the
        // layout gives it.
        if (mDataBean != null) {
            tvCardNo.setText(mDataBean.getCard_no());
        }
    }

    @Override
    public Object newP() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coast_record;
    }

    @OnClick({R.id.rl_start_time, R.id.rl_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_end_time:
                break;
            case R.id.rl_start_time:
                break;
        }
    }
}
