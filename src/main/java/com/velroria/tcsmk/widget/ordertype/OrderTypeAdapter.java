/*
 * Binds each order option to an item_ordertype row showing its label in one fixed color. The
 * constructor keeps only the context, which convert uses to resolve that color.
 */
package com.velroria.tcsmk.widget.ordertype;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;

import java.util.List;

public class OrderTypeAdapter extends BaseQuickAdapter<OrderTypeBean, BaseViewHolder> {
    private Context mContext;

    public OrderTypeAdapter(Context context, @Nullable List<OrderTypeBean> data) {
        super(R.layout.item_ordertype);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTypeBean item) {

        TextView name = helper.getView(R.id.text);

        name.setText(item.getOrder_type());
        // The color is set on every bind, so recycled rows always get the same color.
        name.setTextColor(mContext.getResources().getColor(R.color.text_color3));

    }

}
