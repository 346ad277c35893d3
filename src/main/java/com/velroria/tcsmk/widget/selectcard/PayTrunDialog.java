/*
 * Full-width popup that fetches the user's bound cards, lets the user reorder them and submits the
 * new order. The constructor dims the host activity and starts the card query at once. A non-empty
 * result fills the list and fires the caller's show callback; an empty result or a failure
 * restores the window through clean. Taps on a row's image swap cards in listData, the list that
 * both the adapter and the submit button read. Submitting joins the ids in list order, sends them
 * and dismisses; success is reported through changeScuess.
 */
package com.velroria.tcsmk.widget.selectcard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;

import java.util.ArrayList;
import java.util.List;

public class PayTrunDialog extends PopupWindow {
    /**
     * Must be an Activity: findView, the dismiss listener and clean all cast it to reach the
     * window.
     */
    Context mContext;
    ClickCallBack clickCallBack;
    ImageView close;
    RecyclerView list;
    Button but;
    PayTurnAdapter adapter;
    /**
     * Moves the tapped card up one place; the first card instead moves down one, so a tap always
     * swaps it with a neighbour. With cards A,B,C, tapping B gives B,A,C and tapping A gives
     * B,A,C; a lone card stays.
     */
    PayTurnAdapter.ClickCallBack adaptercallBack = new PayTurnAdapter.ClickCallBack() {
        @Override
        public void ItemClick(int position, CardMessResp.DataBean.ListBean listBean) {
            if (position != 0) {
                listData.remove(position);
                listData.add(position - 1, listBean);
                adapter.replaceData(listData);
            } else if (listData.size() > 1) {
                listData.remove(position);
                listData.add(position + 1, listBean);
                adapter.replaceData(listData);
            }

        }
    };
    /**
     * queryCard replaces this field with the server's list. The swap callback and the submit
     * button read the field each time, so both see the replacement.
     */
    List<CardMessResp.DataBean.ListBean> listData = new ArrayList<>();

    public interface ClickCallBack {
        void changeScuess();
        void show();
    }

    public PayTrunDialog(Context context, ClickCallBack clickCallBack) {
        super(context);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        this.setClippingEnabled(false);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.mContext = context;
        this.clickCallBack = clickCallBack;
        findView();
    }

    private void findView() {

        // Dims the activity while the popup exists. The dismiss listener below and clean both
        // restore alpha 1 and clear the dim flag.
        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        layoutParams.alpha = 0.4f;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(layoutParams);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
                layoutParams.alpha = 1;
                ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ((Activity) mContext).getWindow().setAttributes(layoutParams);
            }
        });

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_selectcard, null);
        close = contentView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        list = contentView.findViewById(R.id.list);
        but = contentView.findViewById(R.id.but);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the ids with commas and no trailing comma: ids 11, 22 and 33 give
                // "11,22,33".
                String card_ids = "";
                for (int i = 0; i < listData.size(); i++) {
                    if (i == listData.size() - 1) {
                        card_ids = card_ids + listData.get(i).getCard_id();
                    }else {
                        card_ids = card_ids + listData.get(i).getCard_id()+",";
                    }
                }
                changePay(card_ids);
                // Dismisses right after starting the request; the result arrives later through the
                // ApiSubcriber callbacks.
                dismiss();
            }
        });
        setContentView(contentView);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PayTurnAdapter(mContext, listData, adaptercallBack);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                adapter.setNewData(listData);
                adapter.notifyDataSetChanged();
            }
        });
        list.setAdapter(adapter);
        // Loads cards as soon as the view is built; show is called only if at least one card is
        // returned, else clean undoes the dimming.
        queryCard();
    }

    /**
     * Queries with the stored user bean unchanged. The caller should wait for the show callback
     * before displaying the popup, because zero cards or a failure end in clean and a toast.
     */
    public void queryCard() {
        Userbean bean = SharePerfUtils.getUserBean(mContext);

        Api.format(Api.getCommonApi().queryblindCard(bean)).subscribe(new ApiSubcriber<CardMessResp>() {
            @Override
            public void onNext(CardMessResp resp) {
                if (resp.getData().getList().size() > 0) {
                    // Replaces the field rather than its contents and points the adapter at the
                    // same object, so reordering and submitting act on the server's list.
                    listData = resp.getData().getList();
                    adapter.setNewData(listData);
                    clickCallBack.show();
                } else {
                    clean();
                    Android11ToastUtils.show("\u672a\u67e5\u8be2\u5230\u5361\u7247");
                }

            }

            @Override
            protected void onFail(NetError e) {
                clean();
                Android11ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Undoes the dimming of findView when the popup is not shown after all.
     */
    private void clean() {
        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        layoutParams.alpha = 1;
        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(layoutParams);
    }

    /**
     * Sends the comma-joined ids with the stored login name. Success toasts the server's message
     * and notifies the caller; failure only toasts.
     */
    public void changePay(String card_ids) {
        Userbean bean = SharePerfUtils.getUserBean(mContext);
        ChangePayTurnReq changePayTurnReq = new ChangePayTurnReq();
        changePayTurnReq.setCard_id(card_ids);
        changePayTurnReq.setLogin_name(bean.getLogin_name());

        Api.format(Api.getCommonApi().changePayTurn(changePayTurnReq)).subscribe(new ApiSubcriber<BaseResp>() {
            @Override
            public void onNext(BaseResp resp) {
               Android11ToastUtils.show(resp.getErrorMsg());
               clickCallBack.changeScuess();
            }

            @Override
            protected void onFail(NetError e) {
                Android11ToastUtils.show(e.getMessage());
            }
        });
    }

}
