/*
 * Shows a single-choice list of filter conditions. Each row displays the condition name, and a
 * selected row gets the order_tiame_select background, theme-colour text and a visible img_sl
 * mark. Tapping a row makes it the selected entry in the adapter's data, refreshes the list and
 * then reports the item to the IPopupWindowItemClick callback. Selection state is kept in the
 * beans themselves, not in the adapter.
 */
package com.velroria.tcsmk.base.cardmanage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.EmployerOrderConditionBean;
import com.velroria.tcsmk.base.cardmanage.view.IPopupWindowItemClick;

public class EmployerOrderConditionAdapter extends BaseQuickAdapter<EmployerOrderConditionBean, BaseViewHolder> {
    Context mContext;
    private IPopupWindowItemClick mItemClick;
    public EmployerOrderConditionAdapter(Context context, IPopupWindowItemClick mItemClick) {
        super(R.layout.item_employer_order_condition);
        this.mItemClick=mItemClick;
        this.mContext=context;

    }

    @Override
    protected void convert(BaseViewHolder holder, EmployerOrderConditionBean item) {
        TextView textView =holder.getView(R.id.tvName);
        textView.setText(item.getName());

        // Both branches set the background, the text colour and the mark's visibility, so a
        // recycled row never keeps the look of the item it showed before.
        if (item.isSelected()){
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.order_tiame_select));
            textView.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.setVisible(R.id.img_sl, true);
        }else {
            holder.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.order_tiame));
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color6));
            holder.setVisible(R.id.img_sl, false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is matched by name, not identity. Every bean whose name equals the
                // tapped one becomes selected, so two beans sharing a name would both show as
                // selected.
                for (EmployerOrderConditionBean dataBean: getData()) {

                    if (item.getName().equals(dataBean.getName())) {
                        dataBean.setSelected(true);
                    } else {
                        dataBean.setSelected(false);
                    }
                    notifyDataSetChanged();
                }
                // The callback runs after the beans are updated, so the host already sees the new
                // selection when it reads the data.
                mItemClick.popupItemClick(item);
            }
        });
    }

}
