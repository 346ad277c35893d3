/*
 * Binds each card offered for card-balance payment to an item_card_pay row, showing its type name
 * and number, a selection mark taken from its select value, and a fixed channel icon.
 * PayTypeAdapter builds and fills this adapter inside its WALLET row.
 */
package com.velroria.tcsmk.base.charge.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.charge.bean.PayWayResp;

import java.util.List;

public class CardPayAdapter extends BaseQuickAdapter<PayWayResp.DataBean.ListBean.CardListBean, BaseViewHolder> {
    private Context mContext;

    public CardPayAdapter(Context mContext, List<PayWayResp.DataBean.ListBean.CardListBean> data) {
        super(R.layout.item_card_pay);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWayResp.DataBean.ListBean.CardListBean item) {
        ImageView img = helper.getView(R.id.pay_img);
        ImageView select = helper.getView(R.id.select);
        TextView payName = helper.getView(R.id.pay_name);
        // PayTypeAdapter sets 2 on the chosen card and 1 on the rest, so a value of 1 draws wxx
        // and any other value draws xz.
        if(item.getSelect()==1){
            select.setBackgroundResource(R.drawable.wxx);
        }else{
            select.setBackgroundResource(R.drawable.xz);
        }
        payName.setText(item.getCard_type_name()+"  "+item.getCard_no());

        // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk, and
        // dontAnimate stops a fade each time the row is rebound.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        // Each card pays by card balance (卡转存), so its row shows that channel's icon.
        Glide
                .with(mContext)
                .load(R.drawable.db_zc)
                .apply(options)
                .into(img);
    }
}
