/*
 * Binds each AmtBean to an item_amt row, showing its amount text and styling it by the bean's
 * select value.
 */
package com.velroria.tcsmk.base.charge.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.charge.bean.AmtBean;

import java.util.List;

public class AmtAdapter extends BaseQuickAdapter<AmtBean, BaseViewHolder> {
    private Context mContext;

    /**
     * Only the layout goes to the superclass, so the data argument does not become the adapter's
     * list.
     */
    public AmtAdapter(Context mContext, List<AmtBean> data) {
        super(R.layout.item_amt);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AmtBean item) {

        TextView text = helper.getView(R.id.text);
        text.setText(item.getAmt_text());

        // Only a select value of 1 gets amt_select with theme-coloured text; any other value gets
        // amt_selected with white text.
        if(item.getSelect()==1){
            text.setBackgroundResource(R.drawable.amt_select);
            text.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }else{
            text.setBackgroundResource(R.drawable.amt_selected);
            text.setTextColor(mContext.getResources().getColor(R.color.white));
        }

    }

}
