/*
 * Binds HomeBean items into item_home_menu cells: the name goes to tv_menu_name in a colour chosen
 * by the loction value given at construction, and Glide loads the icon from a drawable resource id
 * parsed from the item's img_url.
 */
package com.velroria.tcsmk.base.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.bean.HomeBean;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    private Context mContext;
    /**
     * 1 gives white text, any other value gives text_color4.
     */
    int loction;

    public HomeMenuAdapter(Context context, List<HomeBean> data,int loction) {
        super(R.layout.item_home_menu);
        mContext = context;
        this.loction=loction;
    }

    @Override
    protected void convert(BaseViewHolder holder, final HomeBean item) {

        ImageView icon = holder.getView(R.id.iv_menu_icon);
        TextView tvName=holder.getView(R.id.tv_menu_name);
        if (loction==1) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_color4));
        }
        holder.setText(R.id.tv_menu_name, item.getFunc_name());
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        // Integer.valueOf needs img_url to be a decimal integer string, since Glide treats an
        // Integer as a resource id; a non-numeric value throws NumberFormatException. dontAnimate
        // stops the fade-in when a recycled cell is rebound.
        Glide.with(mContext).load(Integer.valueOf(item.getImg_url())).apply(options).into(icon);
    }
}
