/*
 * Shows one message's title, time and content, read from a Serializable intent extra named "bean".
 * The screen has no presenter, so newP returns null.
 */
package com.velroria.tcsmk.base.home.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.bean.MessageResp;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.widget.NavigationBar;

/**
 * 消息详情，内容来自列表传入的"bean"
 */
public class MessageDetailActivity extends XActivity {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The starting intent must carry this extra as a MessageResp.DataBean.ListBean, because
        // the cast and the three getters below assume it is present.
        MessageResp.DataBean.ListBean bean = (MessageResp.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getTime());
        tvContent.setText(bean.getContent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public Object newP() {
        return null;
    }
}
