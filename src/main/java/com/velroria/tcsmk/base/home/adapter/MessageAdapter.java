/*
 * Binds message list items (title, content, time) into item_message. A tap opens
 * MessageDetailActivity with the whole item as the "bean" extra when info_url is empty, and
 * otherwise WebviewActivity with the link as the "url" extra.
 */
package com.velroria.tcsmk.base.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.bean.MessageResp;
import com.velroria.tcsmk.base.home.ui.MessageDetailActivity;
import com.velroria.tcsmk.base.home.ui.WebviewActivity;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageResp.DataBean.ListBean, BaseViewHolder> {

    Context mContext;

    public MessageAdapter(List<MessageResp.DataBean.ListBean> data,Context context) {
        super(R.layout.item_message,data);
        this.mContext=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, MessageResp.DataBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content,item.getContent())
                .setText(R.id.tv_time,item.getTime());
        // A new listener is set on every bind, replacing the one left from the item this recycled
        // holder showed before, so a tap always acts on the current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getInfo_url().equals("")){
                    Intent intent = new Intent(mContext, MessageDetailActivity.class);
                    // Passing the item itself as an extra only compiles because its type is
                    // Serializable or Parcelable.
                    intent.putExtra("bean", item);
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, WebviewActivity.class);
                    intent.putExtra("url", item.getInfo_url());
                    mContext.startActivity(intent);
                }

            }
        });
    }
}
