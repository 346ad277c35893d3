/*
 * Screen for binding a card that shows the stored user's mobile number and certificate number. It
 * has no presenter; its data comes only from the profile saved through SharePerfUtils.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.NavigationBar;

public class BoundCardActivity extends XActivity {


    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.bt_bound)
    Button btBound;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bound_card;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // context is an inherited field; with no stored profile both text views keep their layout
        // text.
        UserMessageResp.DataBean bean = SharePerfUtils.getUserInforBean(context);
        if (bean != null) {
            // tvCardNo is filled with the mobile number, as BlindCardActivity fills its card_mark
            // field.
            tvCardNo.setText(bean.getMobile());
            tvId.setText(bean.getCert_no());
        }
    }

    @OnClick(R.id.bt_bound)
    public void onClick() {
    }
}
