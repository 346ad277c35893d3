/*
 * Lists merchants from a DY07Resp response in item_digital_no_pay rows. Each row shows the name,
 * an icon loaded by Glide from icon_url, the merchant number prefixed with 商户号：, and a status
 * label coloured by bind_state.
 */
package com.velroria.tcsmk.base.cardmanage.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.DY07Resp;

public class DigitalNoPayAdapter extends BaseQuickAdapter<DY07Resp.DataBean.ListBean, BaseViewHolder> {
    Context mContext;

    public DigitalNoPayAdapter(Context context) {
        super(R.layout.item_digital_no_pay);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DY07Resp.DataBean.ListBean item) {
        holder.setText(R.id.tv_name, item.getName());
        ImageView imageView = holder.getView(R.id.img_bg);
        Glide.with(mContext).load(item.getIcon_url()).into(imageView);

        holder.setText(R.id.tv_no, "商户号：" + item.getMerid());
        // bind_state "0" shows 已签约 (signed) in theme_color, while "1" shows 已解约 (terminated) and
        // "2" shows 未签约 (not signed), both in text_color9. Any other value keeps the previous text
        // and colour of a recycled row, and null throws.
        if (item.getBind_state().equals("0")) {
            holder.setText(R.id.tv_type_name, "已签约");
            holder.setTextColor(R.id.tv_type_name,mContext.getResources().getColor(R.color.theme_color));
        } else if (item.getBind_state().equals("1")){
            holder.setText(R.id.tv_type_name, "已解约");
            holder.setTextColor(R.id.tv_type_name,mContext.getResources().getColor(R.color.text_color9));

        }else if (item.getBind_state().equals("2")){
            holder.setText(R.id.tv_type_name, "未签约");
            holder.setTextColor(R.id.tv_type_name,mContext.getResources().getColor(R.color.text_color9));
        }
    }
}
