/*
 * Binds each card entry of a CardMessResp list to an item_kabao row. It picks a background icon by
 * card type, shows a marker when default_pay is "0" and shows the card type name. It also shows an
 * image_zx button whose taps go to the CardClicks listener given in the constructor, carrying the
 * row's card type.
 */
package com.velroria.tcsmk.base.cardmanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;

import java.util.List;

public class CardManageAdapter extends BaseQuickAdapter<CardMessResp.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Receives the card type of a row whose image_zx button is tapped. Every tap calls it without
     * a null check, so the constructor must get a non-null listener.
     */
    CardClicks lisenter;
    public CardManageAdapter(Context context, List<CardMessResp.DataBean.ListBean> dataBeanList,CardClicks lisenter) {
        super(R.layout.item_kabao);
        this.mContext = context;
        this.lisenter=lisenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, CardMessResp.DataBean.ListBean item) {
        ImageView iv_card_icon = holder.getView(R.id.img);
        TextView card_name = holder.getView(R.id.remark);
        ImageView iv_default = holder.getView(R.id.ord_first);
        ImageView image_zx = holder.getView(R.id.image_zx);


       // Icon choice works like this: "910" gives smk, an empty type gives kb_dt, "250" gives
       // school_card, and any other type gives km. equals is called on the type itself, so a null
       // card type throws here.
       if (item.getCard_type().equals("910")){
           iv_card_icon.setBackgroundResource(R.drawable.smk);
       }else if (item.getCard_type().equals("")){
           iv_card_icon.setBackgroundResource(R.drawable.kb_dt);
       }else {
           if (TextUtils.equals("250", item.getCard_type())){
               iv_card_icon.setBackgroundResource(R.drawable.school_card);
           }else {
               iv_card_icon.setBackgroundResource(R.drawable.km);
           }

       }

        // Only the exact string "0" shows the default marker. Any other value sets it to GONE,
        // which also resets a recycled row, and a null default_pay throws.
        if (item.getDefault_pay().equals("0")) {
            iv_default.setVisibility(View.VISIBLE);
        }else {
            iv_default.setVisibility(View.GONE);
        }

        card_name.setText(item.getCard_type_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
            // The button is visible only when the card type is non-empty; a recycled row of an
            // empty type hides it again.
            if (!TextUtils.isEmpty(item.getCard_type())){
                image_zx.setVisibility(View.VISIBLE);
            }else {
                image_zx.setVisibility(View.GONE);
            }

        // The listener is reattached on every bind, so a recycled row reports the card type of the
        // item now bound to it.
        image_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisenter.ItemClick(item.getCard_type());
            }
        });



    }

    /**
     * The host implements this callback. ItemClick gets the tapped row's card type, which is never
     * empty because the button is hidden for empty types.
     */
    public interface CardClicks {
       void ItemClick(String type);
    }

}
