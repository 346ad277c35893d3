/*
 * Screen built around a three-column grid of feature labels, whose taps are dispatched by label
 * text, plus a bank-card description loaded through the presenter's getDy04. Unbinding the account
 * first asks for confirmation in a CommonDialog and then calls getDy03. Its result arrives in
 * getDy03Suc, which opens DigitalMoneyResultActivity on success.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.adapter.DigitalMoneyAdapter;
import com.velroria.tcsmk.base.cardmanage.model.DigitalMoneyPresent;
import com.velroria.tcsmk.base.charge.ui.BusCodeActivity;
import com.velroria.tcsmk.base.home.bean.DY04Resp;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字货币
 */

public class DigitalMoneyActivity extends XActivity<DigitalMoneyPresent> {
    @BindView(R.id.tv_bank_num)
    TextView tv_bank_num;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    DigitalMoneyAdapter moneyAdapter;
    /**
     * Assigned only after the adapter and listener are set up; the click handler reads this field
     * at tap time, so it sees the filled list.
     */
    private List<String> moneyList;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.colorAccent)
                .autoDarkModeEnable(false).fitsSystemWindows(false)
                .init();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        moneyAdapter = new DigitalMoneyAdapter(this, moneyList);
        moneyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Dispatch compares the label text, so the labels checked here must match the
                // strings added below; any other label shows a not-available toast.
                if (moneyList.get(position).equals("交易记录")) {
                    startActivity(new Intent(DigitalMoneyActivity.this, DigitalPayListActivity.class));
                } else if (moneyList.get(position).equals("免密签约商户")) {
                    startActivity(new Intent(DigitalMoneyActivity.this, DigitalNoPayActivity.class));
                } else if (moneyList.get(position).equals("账户解绑")) {
                    CommonDialog dialog = new CommonDialog(context, "提示", "是否解绑当前账户？");
                    // The positive button only dismisses; the negative button dismisses and then
                    // requests the unbind through getDy03.
                    dialog.setPositiveText("取消");
                    dialog.setNegativeText("确认");
                    dialog.setNegativeColor(R.color.theme_color);
                    dialog.setSumbitClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setNegativeClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            getP().getDy03();
                        }
                    });
                    dialog.show();
                } else if (moneyList.get(position).equals("扫码付款")) {
                    BusCodeActivity.startAction(DigitalMoneyActivity.this, "1");
                } else {
                    showToast("功能暂不开放");
                }
            }
        });
        recyclerView.setAdapter(moneyAdapter);

        moneyList = new ArrayList<>();
        moneyList.add("扫码付款");
        moneyList.add("交易记录");
        moneyList.add("免密签约商户");
        moneyList.add("账户解绑");
        // The list order sets the grid order at three items per row, so the fourth label starts a
        // second row.
        moneyAdapter.setNewData(moneyList);

        // The bank-card text fills in when getDy04Suc is called with the response.
        getP().getDy04();
    }

    @OnClick({R.id.img_black})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.img_black:
                finish();
                break;
        }
    }

    @Override
    public DigitalMoneyPresent newP() {
        return new DigitalMoneyPresent();
    }

    public void getDy04Suc(DY04Resp dy04Resp) {
        tv_bank_num.setText(dy04Resp.getData().getBank_card_des());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_digital_money;
    }

    public void getDy03Suc(BaseResp resp) {
        // Result "0" counts as success and opens the result screen with the code and message; any
        // other code only shows its message.
        if (resp.result.equals("0")) {
            DigitalMoneyResultActivity.startAction(this, resp.result, resp.msg);
        } else {
            showToast(resp.msg);
        }

    }
}
