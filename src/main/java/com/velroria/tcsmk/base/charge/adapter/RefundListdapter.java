/*
 * Binds each refund audit record to an item_refund row with its card number and audit time,
 * showing one of three status views and, only for a refused record, the refusal reason.
 */
package com.velroria.tcsmk.base.charge.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.charge.bean.A013Resp;

public class RefundListdapter extends BaseQuickAdapter<A013Resp.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public RefundListdapter(Context mContext) {
        super(R.layout.item_refund);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, A013Resp.DataBean.ListBean item) {
        helper.setText(R.id.tv_card_no,"卡号："+item.getCard_no());
        helper.setText(R.id.tv_time,"审核时间："+item.getAudit_time());
        // All three status views are hidden first, so a recycled row keeps none shown for its
        // previous item.
        helper.setGone(R.id.tv_status1,true);
        helper.setGone(R.id.tv_status2,true);
        helper.setGone(R.id.tv_status3,true);


        // A state outside "0", "1" and "2" leaves all three hidden and tv_reson as last bound; a
        // null state throws NullPointerException, as any switch on a null String does.
        switch (item.getAudit_state()){
            case "0":
                helper.setGone(R.id.tv_status2,false);
                helper.setGone(R.id.tv_reson,true);
                break;
            case "1":
                helper.setGone(R.id.tv_status1,false);
                helper.setGone(R.id.tv_reson,true);
                break;
            case "2":
                helper.setGone(R.id.tv_status3,false);
                helper.setGone(R.id.tv_reson,false);
                helper.setText(R.id.tv_reson,"不通过原因："+item.getRefuse_reason());
                break;
        }
    }
}
