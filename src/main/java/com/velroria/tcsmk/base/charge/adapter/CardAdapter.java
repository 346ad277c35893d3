/*
 * Binds each charge card to an item_card row showing its remark and its number prefixed with
 * "卡号:". Tapping the row opens BuDengChargeActivity with the card number, the card's balance and
 * the adapter's current item count as extras. Tapping the img_gdd icon instead reports the row's
 * position through CardAdapterClicks, leaving the screen change to the listener.
 */
package com.velroria.tcsmk.base.charge.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.charge.bean.ChargeCardResp;
import com.velroria.tcsmk.base.charge.ui.BuDengChargeActivity;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter<ChargeCardResp.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;
    List<ChargeCardResp.DataBean.ListBean> data;
    CardAdapterClicks lisenter;
    public CardAdapter(Context mContext, List<ChargeCardResp.DataBean.ListBean> data, CardAdapterClicks lisenter) {
        super(R.layout.item_card);
        this.mContext = mContext;
        this.data=data;
        this.lisenter=lisenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeCardResp.DataBean.ListBean item) {
        ImageView img = helper.getView(R.id.img);
        TextView name = helper.getView(R.id.name);
        TextView remark = helper.getView(R.id.remark);
        ImageView imgGdd = helper.getView(R.id.img_gdd);
        remark.setText(item.getCard_remark());
        name.setText("卡号:"+item.getCard_no());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(mContext,BuDengChargeActivity.class);
                intent.putExtra("card_no",item.getCard_no());
                // Passes the size of the adapter's current items, which replace the list given to
                // the constructor.
                intent.putExtra("size",getData().size());
                intent.putExtra("balance",item.getSum_balance());
                mContext.startActivity(intent);
            }
        });
        imgGdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the listener gets the row's current index
                // rather than the one it had at bind time; RecyclerView returns NO_POSITION (-1)
                // while the row is pending removal.
                lisenter.ItemClicks(helper.getAdapterPosition());
            }
        });
    }

    /**
     * Implemented by the adapter's owner to react to the img_gdd icon; it receives the adapter
     * position of the tapped row.
     */
    public interface CardAdapterClicks {
         void ItemClicks(int position);
    }
}
