/*
 * Feeds a RecyclerView with StickyItem entries of two kinds. Header rows show a title and span the
 * full row, while order rows built from DY09Resp order data show a note, a time and a signed
 * amount. getItemViewType picks the kind from isHeadSticky, getItemLayoutId maps that type to a
 * layout, and bindData fills it. FullSpanUtils is hooked in when the adapter and each view attach,
 * so headers take the whole row.
 */
package com.velroria.tcsmk.base.cardmanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.DY09Resp;
import com.velroria.tcsmk.base.cardmanage.bean.StickyItem;
import com.velroria.tcsmk.utils.UsualUtils;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.recyclerview.sticky.FullSpanUtils;

public class StickyListAdapter extends BaseRecyclerAdapter<StickyItem> {
    /**
     * 粘性头部的类型
     */
    public static final int TYPE_HEAD_STICKY = 1;
    /**
     * 内容条目
     */
    private static final int TYPE_NEW_INFO = 2;

    public StickyListAdapter() {
        super();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        //粘性头部占整行
        FullSpanUtils.onAttachedToRecyclerView(recyclerView, this, TYPE_HEAD_STICKY);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder holder) {
        //粘性头部占整行
        FullSpanUtils.onViewAttachedToWindow(holder, this, TYPE_HEAD_STICKY);
    }

    @Override
    public int getItemViewType(int position) {
        // The same isHeadSticky flag decides the type here and the branch in bindData, so a row's
        // layout and its binding always agree.
        return getItem(position).isHeadSticky() ? TYPE_HEAD_STICKY : TYPE_NEW_INFO;
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, StickyItem item) {
        if (null == item) {
            return;
        }
        if (item.isHeadSticky()) {//粘性头部
            holder.text(R.id.tv_title, item.getHeadTitle());
        } else { //内容条目
            DY09Resp.DataBeanX.OrderListBean.DataBean newsInfo = item.getNewInfo();
            holder.text(R.id.tv_title, newsInfo.getOrder_note());
            holder.text(R.id.tv_time, newsInfo.getOrder_time());
            // is_refund "0" prefixes the amount with +, and "1" prefixes it with -. Any other
            // value leaves tv_money as the recycled row had it. tr_amt is turned into a string and
            // formatted by UsualUtils.fenToYuan.
            if (newsInfo.getIs_refund().equals("0")) {
                holder.text(R.id.tv_money, "+" + UsualUtils.fenToYuan(String.valueOf(newsInfo.getTr_amt())));
            }else if (newsInfo.getIs_refund().equals("1")){
                holder.text(R.id.tv_money, "-" + UsualUtils.fenToYuan(String.valueOf(newsInfo.getTr_amt())));

            }


        }
    }

    /**
     * {@link #getItemViewType(int)} 的类型获取布局
     */
    @Override
    public int getItemLayoutId(int viewType) {
        // Any type other than TYPE_HEAD_STICKY, including TYPE_NEW_INFO, falls through to the list
        // item layout.
        if (viewType == TYPE_HEAD_STICKY) {
            return R.layout.adapter_vlayout_title_item;
        }
        //内容条目的布局
        return R.layout.adapter_news_xuilayout_list_item;
    }


}
