/*
 * Renders a menu of text labels, one item_digital_menu row each. Each label is shown as-is, and
 * four known labels (scan to pay, transaction records, password-free signed merchants, account
 * unbinding) get a matching mipmap icon loaded through Glide.
 */
package com.velroria.tcsmk.base.cardmanage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;

import java.util.List;

public class DigitalMoneyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public DigitalMoneyAdapter(Context context, List<String> dataBeanList) {
        super(R.layout.item_digital_menu);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        ImageView iv_menu_icon = holder.getView(R.id.iv_menu_icon);
        TextView tv_menu_name = holder.getView(R.id.tv_menu_name);

        tv_menu_name.setText(item);
        // Matching is by exact label text. A label outside these four leaves the icon untouched,
        // so a recycled row can keep the previous icon, and a null item throws on equals.
        if (item.equals("扫码付款")) {
            Glide.with(mContext).load(R.mipmap.icon_szhb_smfk).into(iv_menu_icon);
        }else if (item.equals("交易记录")){
            Glide.with(mContext).load(R.mipmap.icon_szhb_jyjl).into(iv_menu_icon);

        }else if (item.equals("免密签约商户")){
            Glide.with(mContext).load(R.mipmap.icon_szhb_mmqy).into(iv_menu_icon);

        }else if (item.equals("账户解绑")){
            Glide.with(mContext).load(R.mipmap.icon_szhb_zhjb).into(iv_menu_icon);

        }



    }
}
