/*
 * Lists card transaction orders in item_budeng_order rows showing state name, order name, time and
 * an amount in 元. Tapping a row opens DealRecoderDetailActivity, passing the whole ListBean as the
 * "bean" extra. For that putExtra call to compile, ListBean must be a type the Intent accepts as
 * an extra.
 */
package com.velroria.tcsmk.base.cardmanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.CardDealRecoderResp;
import com.velroria.tcsmk.base.cardmanage.ui.DealRecoderDetailActivity;
import com.velroria.tcsmk.utils.UsualUtils;

import java.util.List;

public class DealRecoderAdapter extends BaseQuickAdapter<CardDealRecoderResp.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public DealRecoderAdapter(Context context, List<CardDealRecoderResp.DataBean.ListBean> dataBeanList) {
        super(R.layout.item_budeng_order);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CardDealRecoderResp.DataBean.ListBean item) {
        TextView tv_card_no = holder.getView(R.id.card_no);
        TextView tv_time = holder.getView(R.id.time);
        TextView tv_amt = holder.getView(R.id.amt);
        TextView tv_state = holder.getView(R.id.state);

        tv_state.setText(item.getOrder_state_name());
        tv_card_no.setText(item.getOrder_name());
        tv_time.setText(item.getOrder_time());
        // The raw tr_amt is formatted by UsualUtils.changeMoney, and 元 (yuan) is appended as the
        // unit.
        tv_amt.setText(UsualUtils.changeMoney(item.getTr_amt()) + "元");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity context, because the Intent adds no
                // FLAG_ACTIVITY_NEW_TASK and Android needs that flag to start an activity from any
                // other context.
                mContext.startActivity(new Intent(mContext, DealRecoderDetailActivity.class).putExtra("bean", item));
            }
        });

    }

}
