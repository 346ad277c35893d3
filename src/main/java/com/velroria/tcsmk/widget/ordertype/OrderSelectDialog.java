/*
 * Full-screen popup that lists fixed order filter options and reports the tapped one to the
 * caller. The constructor sets up the window, then findView inflates the layout, binds an
 * OrderTypeAdapter and fills the shared list from one of three hard-coded option sets chosen by
 * type. Each option is a bean holding a label and a code string. A tap hands the bean at that
 * position, with its index, to the ClickCallBack.
 */
package com.velroria.tcsmk.widget.ordertype;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.CommonPopWindow;

import java.util.ArrayList;
import java.util.List;

public class OrderSelectDialog extends CommonPopWindow {

    /**
     * Backing list for the options; the click handler indexes it directly, so its order must match
     * the adapter's rows.
     */
    RecyclerView listright;
    Context mContext;
    OrderTypeAdapter orderTypeAdapter;
    List<OrderTypeBean> list = new ArrayList<>();
    /**
     * Chooses the option set and must be 1, 2 or 3; any other value leaves the list empty and the
     * popup blank.
     */
    int type;
    ClickCallBack listener;

    /**
     * Receives the tapped option and its row index; the popup does not dismiss itself on a tap.
     */
    public interface ClickCallBack {
        void ItemClick(OrderTypeBean bean, int pos);
    }

    public OrderSelectDialog(Context context, ClickCallBack listener, int type) {
        super(context);
        this.setHeight(LayoutParams.FILL_PARENT);
        this.setWidth(LayoutParams.FILL_PARENT);
        this.setClippingEnabled(false);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // This BitmapDrawable replaces the transparent ColorDrawable set above as the window
        // background.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.mContext = context;
        this.listener = listener;
        this.type = type;
        findView();
    }

    private void findView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order, null);
        listright = contentView.findViewById(R.id.list);
        listright.setLayoutManager(new LinearLayoutManager(mContext));
        orderTypeAdapter = new OrderTypeAdapter(mContext, list);
        orderTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter was filled from this same list, so the adapter position indexes the
                // tapped bean here.
                listener.ItemClick(list.get(position), position);
            }
        });
        listright.setAdapter(orderTypeAdapter);
        setContentView(contentView);
        // The mapping is not in numeric order: type 1 loads initData3, 2 loads initData and 3
        // loads initData2.
        if (type == 1) {
            initData3();
        } else if (type == 2) {
            initData();
        } else if (type == 3) {
            initData2();
        }

    }

    /**
     * Builds six options. The add calls below set the display order, not the order of creation, so
     * the bean created fifth is shown first.
     */
    private void initData() {
        OrderTypeBean bean2 = new OrderTypeBean();
        bean2.setOrder_type("\u5df2\u4ed8\u6b3e");
        bean2.setType("18");

        OrderTypeBean bean3 = new OrderTypeBean();
        bean3.setOrder_type("\u5df2\u5b8c\u6210");
        bean3.setType("28");

        OrderTypeBean bean4 = new OrderTypeBean();
        bean4.setOrder_type("\u5df2\u53d6\u6d88");
        bean4.setType("48");

        OrderTypeBean bean6 = new OrderTypeBean();
        bean6.setOrder_type("\u5f85\u4ed8\u6b3e");
        bean6.setType("00");

        OrderTypeBean bean7 = new OrderTypeBean();
        bean7.setOrder_type("\u5168\u90e8");
        bean7.setType("");

        OrderTypeBean bean8 = new OrderTypeBean();
        bean8.setOrder_type("\u5df2\u5173\u95ed");
        bean8.setType("09");

        list.add(bean7);
        list.add(bean3);
        list.add(bean2);
        list.add(bean6);
        list.add(bean4);
        list.add(bean8);
        // The filled list is handed to the adapter only after all adds, so rows appear in one
        // update.
        orderTypeAdapter.setNewData(list);

    }

    /**
     * Two options with codes "1" and "0", shown in that order.
     */
    private void initData3() {
        OrderTypeBean bean8 = new OrderTypeBean();
        bean8.setOrder_type("\u6d88\u8d39\u8bb0\u5f55");
        bean8.setType("1");

        OrderTypeBean bean9 = new OrderTypeBean();
        bean9.setOrder_type("\u5145\u503c\u8bb0\u5f55");
        bean9.setType("0");

        list.add(bean8);
        list.add(bean9);
        orderTypeAdapter.setNewData(list);
    }

    /**
     * Eight options. Several reuse labels and codes from initData, but code 48 carries a different
     * label here than it does there.
     */
    private void initData2() {
        OrderTypeBean bean7 = new OrderTypeBean();
        bean7.setOrder_type("\u5168\u90e8");
        bean7.setType("");

        OrderTypeBean bean10 = new OrderTypeBean();
        bean10.setOrder_type("\u5df2\u8865\u767b");
        bean10.setType("38");

        OrderTypeBean bean9 = new OrderTypeBean();
        bean9.setOrder_type("\u5f85\u8865\u767b");
        bean9.setType("32");

        OrderTypeBean bean5 = new OrderTypeBean();
        bean5.setOrder_type("\u5df2\u9000\u6b3e");
        bean5.setType("48");

        OrderTypeBean bean3 = new OrderTypeBean();
        bean3.setOrder_type("\u5df2\u5b8c\u6210");
        bean3.setType("28");

        OrderTypeBean bean6 = new OrderTypeBean();
        bean6.setOrder_type("\u5f85\u4ed8\u6b3e");
        bean6.setType("00");

        OrderTypeBean bean8 = new OrderTypeBean();
        bean8.setOrder_type("\u5df2\u5173\u95ed");
        bean8.setType("09");

        OrderTypeBean bean2 = new OrderTypeBean();
        bean2.setOrder_type("\u5df2\u4ed8\u6b3e");
        bean2.setType("18");

        list.add(bean7);
        list.add(bean10);
        list.add(bean9);
        list.add(bean5);
        list.add(bean3);

        list.add(bean6);
        list.add(bean8);
        list.add(bean2);

        orderTypeAdapter.setNewData(list);

    }
}
