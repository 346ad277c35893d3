/*
 * Binds NewsResp list items into the same item_news card and view ids as NewsAdapter: title, check
 * time and a Glide image from img_url. Tapping a card opens WebviewActivity with info_url as the
 * "url" extra.
 */
package com.velroria.tcsmk.base.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.bean.NewsResp;
import com.velroria.tcsmk.base.home.ui.WebviewActivity;

import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<NewsResp.DataBean.ResListBean, BaseViewHolder> {

    Context mContext;

    public NewsListAdapter(List<NewsResp.DataBean.ResListBean> data, Context context) {
        super(R.layout.item_news,data);
        this.mContext=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, NewsResp.DataBean.ResListBean item) {
        holder.setText(R.id.tv_news_title, item.getTitle())
                .setText(R.id.tv_news_time,item.getCheck_time());
        ImageView img= holder.getView(R.id.img_news);
        // Glide ties the load to this ImageView, so rebinding a recycled card cancels the earlier
        // request.
        Glide.with(mContext).load(item.getImg_url()).into(img);

        // The listener captures this bind's item, so each rebind replaces it with one for the new
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebviewActivity.class);
                intent.putExtra("url", item.getInfo_url());
                mContext.startActivity(intent);
            }
        });

    }
}
