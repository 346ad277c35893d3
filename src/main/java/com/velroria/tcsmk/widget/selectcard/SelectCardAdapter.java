/*
 * Binds a Cardbean to an item_selectcard row as its text, two spaces and the card number, colored
 * by selection state.
 */
package com.velroria.tcsmk.widget.selectcard;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;

import java.util.List;

public class SelectCardAdapter extends BaseQuickAdapter<Cardbean, BaseViewHolder> {
    private Context mContext;

    public SelectCardAdapter(Context context, @Nullable List<Cardbean> data) {
        super(R.layout.item_selectcard);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, Cardbean item) {

        TextView name = helper.getView(R.id.text);

        name.setText(item.getText() + "  " + item.getCard_no());
        // Only select 1 gets the theme color. SelectCardDialog sets every other card to 2, and any
        // value other than 1 gets the plain color.
        if (item.getSelect() == 1) {
            name.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            name.setTextColor(mContext.getResources().getColor(R.color.text_color3));
        }

    }

}
