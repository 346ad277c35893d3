/*
 * Binds each bound card to an item_payturn row showing its type name, two spaces and its number. A
 * tap on the row's image becomes a ClickCallBack carrying the card and its current adapter
 * position. The owner does the reordering; this adapter only reports taps.
 */
package com.velroria.tcsmk.widget.selectcard;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;

import java.util.List;

public class PayTurnAdapter extends BaseQuickAdapter<CardMessResp.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;
    private ClickCallBack callBack;

    public PayTurnAdapter(Context context, @Nullable List<CardMessResp.DataBean.ListBean> data, ClickCallBack callBack) {
        super(R.layout.item_payturn);
        this.mContext = context;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardMessResp.DataBean.ListBean item) {

        TextView cardno = helper.getView(R.id.cardno);
        cardno.setText(item.getCard_type_name() + "  " + item.getCard_no());
        ImageView img = helper.getView(R.id.img);
        // The listener is set on each bind, replacing the previous one on a recycled view.
        // getAdapterPosition is read at tap time, so the position reflects moves made since
        // binding.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.ItemClick(helper.getAdapterPosition(), item);

            }
        });

    }

    /**
     * Implemented by PayTrunDialog, which moves the card within its list and refreshes this
     * adapter.
     */
    public interface ClickCallBack {
        void ItemClick(int position, CardMessResp.DataBean.ListBean listBean);
    }
}
