/*
 * Binds service point entries into item_serve_pot rows: branch name and address go to text views,
 * and Glide loads the row image from icon_url.
 */
package com.velroria.tcsmk.base.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.bean.ServicePotDetailBean;

import java.util.List;

public class ServicePotAdapter extends BaseQuickAdapter<ServicePotDetailBean, BaseViewHolder> {

    Context mContext;
    public ServicePotAdapter(List<ServicePotDetailBean> data, Context mContext) {
        super(R.layout.item_serve_pot, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ServicePotDetailBean item) {

            // Both values are written on every bind, so a recycled row never keeps text from its
            // previous entry.
            holder.setText(R.id.name,item.getBrch_name())
            .setText(R.id.adress,item.getAddress());
            TextView distance=holder.getView(R.id.distance);

            ImageView img=holder.getView(R.id.img);

            // Glide ties the load to this ImageView, so a rebind cancels the earlier request.
            Glide.with(mContext).load(item.getIcon_url()).into(img);

    }
}
