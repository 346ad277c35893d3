/*
 * Shows a card's information list as title/value pairs, one item_card_message row per
 * InfoListBean, with title_content in the title view and value_content in the value view.
 */
package com.velroria.tcsmk.base.cardmanage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.CardMessageResp;

import java.util.List;

public class CardMessageAdapter extends BaseQuickAdapter<CardMessageResp.DataBean.InfoListBean, BaseViewHolder> {
    private Context mContext;

    public CardMessageAdapter(Context context, List<CardMessageResp.DataBean.InfoListBean> dataBeanList) {
        super(R.layout.item_card_message);
        this.mContext = context;
    }

    /**
     * Both strings are shown as received, with no formatting, and the rows have no click handling.
     */
    @Override
    protected void convert(BaseViewHolder holder, CardMessageResp.DataBean.InfoListBean item) {
        TextView tv_title = holder.getView(R.id.title);
        TextView tv_value = holder.getView(R.id.value);

        tv_title.setText(item.getTitle_content());
        tv_value.setText(item.getValue_content());
    }
}
