/*
 * Binds each BudengListResp order to an item_budeng_order row showing its card number, order time
 * and amount in 元. Tapping a row opens CancelOrderActivity and passes it the whole order bean.
 */
package com.velroria.tcsmk.base.charge.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.charge.bean.BudengListResp;
import com.velroria.tcsmk.base.charge.ui.CancelOrderActivity;
import com.velroria.tcsmk.utils.UsualUtils;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<BudengListResp.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public OrderAdapter(Context mContext, List<BudengListResp.DataBean.ListBean> data) {
        super(R.layout.item_budeng_order);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BudengListResp.DataBean.ListBean item) {
        TextView cardNo = helper.getView(R.id.card_no);
        TextView time = helper.getView(R.id.time);
        TextView amt = helper.getView(R.id.amt);
        cardNo.setText("卡号："+item.getCard_no());
        time.setText(item.getOrder_time());
        // tr_amt goes through UsualUtils.changeMoney before the 元 suffix is added.
        amt.setText(UsualUtils.changeMoney(item.getTr_amt())+"元");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CancelOrderActivity.class);
                // This putExtra overload compiles only because ListBean is Serializable or
                // Parcelable; the whole bean travels in the intent under the key "bean".
                intent.putExtra("bean", item);
                mContext.startActivity(intent);
            }
        });
    }
}
