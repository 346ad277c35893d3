/*
 * Lists payment channels for a charge, giving each row an icon, a label and a selection mark; the
 * WALLET row also holds a nested CardPayAdapter list of cards to pay from. On each bind that list
 * is filtered: type 0 drops the card being charged (card_no), and cards with no card type are
 * dropped. The chosen paying card lives in the shared fields pay_card_no and select_postion, so it
 * survives rebinds; a card tap reports through ItemClick and a row tap through TopItemClick.
 * setSelect_postion and setCard_no change that state and rebind every row.
 */
package com.velroria.tcsmk.base.charge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.charge.bean.PayWayResp;

import java.util.ArrayList;
import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayWayResp.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;
    CardPayAdapter cardPayAdapter;
    List<PayWayResp.DataBean.ListBean.CardListBean> data;
    ClickCallBack lisenter;
    /**
     * Stays -1 until a card in the nested list is tapped or setSelect_postion sets it; any other
     * value only acts as a flag that lets a bind re-mark pay_card_no.
     */
    int select_postion=-1;
    String card_no;
    int type;
    String pay_card_no;
    public PayTypeAdapter(Context mContext, String card_no, int type,ClickCallBack lisenter) {
        super(R.layout.item_pay);
        this.mContext = mContext;
        this.card_no = card_no;
        this.type = type;
        this.lisenter = lisenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWayResp.DataBean.ListBean item) {
        ImageView img = helper.getView(R.id.pay_img);
        ImageView select = helper.getView(R.id.select);
        TextView payName = helper.getView(R.id.pay_name);
        RecyclerView list = helper.getView(R.id.list);

        if(item.getSelect()==1){
            select.setBackgroundResource(R.drawable.wxx);
        }else{
            select.setBackgroundResource(R.drawable.xz);
        }
        int resource = 0;
        String name = "";
        if (item.getPay_channel().equals("WECHAT")) {
            resource = R.drawable.wx;
            name = "微信支付";
        } else if (item.getPay_channel().equals("ALIPAY")) {
            resource = R.drawable.zfb;
            name = "支付宝";
        } else if (item.getPay_channel().equals("WALLET")) {
            resource = R.drawable.db_zc;
            name = "卡转存";
        }

        if(item.getPay_channel().equals("WALLET")){
            // Only shows the nested list; it is hidden again when a bind finds exactly one card or
            // the view is rebound for another channel.
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.setVisibility(View.VISIBLE);
                }
            });
            data = new ArrayList<>();
            list.setLayoutManager(new LinearLayoutManager(mContext));
            // A new nested adapter and click listener are made on every bind of the WALLET row,
            // replacing those held in the field.
            cardPayAdapter = new CardPayAdapter(mContext, data);
            cardPayAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Marks the tapped card 2 and all others 1: tapping position 1 of three cards
                    // gives 1, 2, 1, stores that card's number and calls ItemClick("WALLET",
                    // number).
                    for (int i = 0; i < data.size(); i++) {
                        if (position == i) {
                            select_postion = position;
                            data.get(i).setSelect(2);
                            pay_card_no=data.get(i).getCard_no();
                            lisenter.ItemClick("WALLET",pay_card_no);
                        } else {
                            data.get(i).setSelect(1);
                        }
                    }
                    cardPayAdapter.replaceData(data);
                }
            });
            list.setAdapter(cardPayAdapter);
            // A copy of the item's own card list, so the removals below leave the bean's list whole
            // for the next bind; the click handler above works on this copy.
            data = new ArrayList<>(item.getCard_list());
            // Type 0 excludes the card being charged from the payment cards
            if(type==0){
                // A chosen paying card that is now the charged card is no longer a choice.
                if(TextUtils.equals(card_no, pay_card_no)){
                    pay_card_no=null;
                }
                // Removing at i shifts the next card into index i, so i-- re-checks that index and
                // two matching cards in a row are both dropped.
                for (int i = 0; i < data.size(); i++) {
                    if(data.get(i).getCard_no().equals(card_no)){
                        data.remove(i);
                        i--;
                    }
                }
            }
            // TextUtils.isEmpty drops cards whose card type is null or an empty string.
            for (int i = 0; i < data.size(); i++) {
                if(TextUtils.isEmpty(data.get(i).getCard_type())){
                    data.remove(i);
                    i--;
                }
            }

            // With exactly one card left it is picked automatically: its type name and number,
            // joined with no space, become the label and the nested list is hidden.
            if(data.size()==1){
                pay_card_no=data.get(0).getCard_no();
                name=data.get(0).getCard_type_name()+data.get(0).getCard_no();
                list.setVisibility(View.GONE);
            }else{
                // Also covers zero cards; the down drawable replaces the selection mark set above.
                select.setBackgroundResource(R.drawable.down);
                for (int i = 0; i < data.size(); i++) {

                    // Reapplies the saved choice by its card number, since each bind resets every
                    // card's select value and a new charged card shifts the list.
                    if(select_postion!=-1&&data.get(i).getCard_no().equals(pay_card_no)){
                        data.get(i).setSelect(2);
                    }else{
                        data.get(i).setSelect(1);
                    }

                }
                // The nested adapter gets the filtered list, so click positions index the same
                // cards this loop marked.
                cardPayAdapter.setNewData(data);
            }

        }else{
            list.setVisibility(View.GONE);
        }

        payName.setText(name);


        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        Glide
                .with(mContext)
                .load(resource)
                .apply(options)
                .into(img);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pay_card_no is the shared field, so it holds the last card chosen or auto-picked
                // in any WALLET row, or null if none was or it became the charged card.
                lisenter.TopItemClick(item.getPay_channel(),pay_card_no,helper.getAdapterPosition());
            }
        });
    }


    /**
     * TopItemClick fires on a whole-row tap with that row's channel; ItemClick fires on a card tap
     * inside the WALLET list.
     */
    public interface ClickCallBack {
        void TopItemClick(String pay_type, String pay_card_no, int position) ;

        void ItemClick(String pay_type, String pay_card_no) ;
    }

    /**
     * Passing -1 makes later binds mark no card, though pay_card_no keeps its value;
     * notifyDataSetChanged rebinds every row and so rebuilds the nested list.
     */
    public void setSelect_postion(int select_postion) {
        this.select_postion = select_postion;
        notifyDataSetChanged();
    }

    /**
     * With type 0 the rebind drops the new charged card from the list and clears pay_card_no if it
     * was that card.
     */
    public void setCard_no(String card_no) {
        this.card_no = card_no;
        notifyDataSetChanged();
    }
}
