/*
 * Popup that loads the user's cards, lets the user highlight one and returns it through
 * ClickCallBack. The constructor dims the host activity and queries bound cards when type is 1, or
 * charge cards for any other type. Each result is converted into Cardbean rows in listData. The
 * caller's show fires only when more than one card is found; otherwise, or on failure, clean
 * undoes the dimming and a toast appears. Row taps move the selection mark and record pos, and the
 * button returns the card at pos and dismisses, which also restores the window.
 */
package com.velroria.tcsmk.widget.selectcard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import com.velroria.tcsmk.base.charge.bean.ChargeCardResp;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCardDialog extends PopupWindow {
    ClickCallBack clickCallBack;
    Context mContext;
    ImageView close;
    RecyclerView list;
    Button but;
    SelectCardAdapter adapter;
    /**
     * 1 selects the bound-card query; every other value selects the charge-card query.
     */
    int type;
    /**
     * Only ever appended to, so a second call of either public query adds the cards again.
     */
    List<Cardbean> listData = new ArrayList<>();
    /**
     * Index of the last tapped row. It starts at 0, so the button returns the first card if no row
     * was tapped.
     */
    int pos;
    /**
     * When false, bound cards with an empty card type are dropped before they are shown; charge
     * cards are never filtered.
     */
    private boolean isDelete;
    /**
     * Written into the user bean as the card type filter for both queries.
     */
    private String cardType;

    public interface ClickCallBack {
        void ItemClick(Cardbean cardbean);

        void show();
    }

    public SelectCardDialog(Context context, ClickCallBack clickCallBack, int type, String card_type, boolean isDelete) {
        super(context);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.type = type;
        this.mContext = context;
        this.clickCallBack = clickCallBack;
        this.cardType = card_type;
        this.isDelete = isDelete;
        findView();
    }

    private void findView() {

        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        layoutParams.alpha = 0.4f;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(layoutParams);
        // Routing every dismissal through clean restores the window whether the close icon, the
        // button or an outside touch ends the popup.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                clean();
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

                clickCallBack.ItemClick(listData.get(pos));
                dismiss();
            }
        });
        setContentView(contentView);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SelectCardAdapter(mContext, listData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {

                // Marks only the tapped row as 1 and all others as 2. With three rows, tapping the
                // second gives marks 2, 1, 2 and sets pos to 1.
                for (int i = 0; i < listData.size(); i++) {
                    if (pos == i) {
                        SelectCardDialog.this.pos = pos;
                        listData.get(i).setSelect(1);
                    } else {
                        listData.get(i).setSelect(2);
                    }
                }
                adapter.setNewData(listData);
                adapter.notifyDataSetChanged();
            }
        });
        list.setAdapter(adapter);
        if (type == 1) {
            queryCard();
        } else {
            querChargeyCard();
        }
    }


    private void clean() {
        WindowManager.LayoutParams layoutParams = ((Activity) mContext).getWindow().getAttributes();
        layoutParams.alpha = 1f;
        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(layoutParams);
    }

    public void queryCard() {
        Userbean bean = SharePerfUtils.getUserBean(mContext);
        // Adds the card type filter to the user bean before the request is sent.
        bean.setCard_type(cardType);
        Api.format(Api.getCommonApi().queryblindCard(bean)).subscribe(new ApiSubcriber<CardMessResp>() {
            @Override
            public void onNext(CardMessResp resp) {
                try {
                    List<CardMessResp.DataBean.ListBean> card_list = resp.getData().getList();

                    // Removes in place and steps i back so the element shifted into slot i is also
                    // checked. For types A, empty, empty, B, the loop removes both empties and
                    // keeps A and B.
                    if (!isDelete) {
                        for (int i = 0; i < card_list.size(); i++) {
                            if (TextUtils.isEmpty(card_list.get(i).getCard_type())) {
                                card_list.remove(i);
                                i--;
                            }
                        }
                    }

                    // Needs at least two cards after filtering; a single card is handled the same
                    // as none.
                    if (card_list.size()>1) {
                        for (int i = 0; i < card_list.size(); i++) {
                            Cardbean cardbean = new Cardbean();
                            cardbean.setCard_no(card_list.get(i).getCard_no());
                            cardbean.setBus_type(card_list.get(i).getBus_type());
                            cardbean.setSelect(2);
                            // Bus type and card type are copied only in this bound-card branch;
                            // the charge-card query leaves them unset.
                            cardbean.setCard_type(card_list.get(i).getCard_type());
                            cardbean.setBalance(card_list.get(i).getBalance());
                            cardbean.setText(card_list.get(i).getCard_type_name());
                            listData.add(cardbean);
                        }
                        adapter.setNewData(listData);
                        clickCallBack.show();
                    } else {
                        clean();
                        Android11ToastUtils.show("\u672a\u67e5\u8be2\u5230\u5361\u7247");
                    }
                }catch (Exception e){
                    clean();
                    Android11ToastUtils.show("\u5361\u7247\u67e5\u8be2\u9519\u8bef");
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
     * Charge-card variant with no isDelete filtering and no try block. Balance comes from
     * sum_balance and the row text from card_remark.
     */
    public void querChargeyCard() {
        Userbean bean = SharePerfUtils.getUserBean(mContext);
        bean.setCard_type(cardType);
        Api.format(Api.getCommonApi().queryCard(bean)).subscribe(new ApiSubcriber<ChargeCardResp>() {
            @Override
            public void onNext(ChargeCardResp resp) {
                // Uses the same rule as queryCard: the popup is offered only when there are two or
                // more cards.
                if (resp.getData().getList().size() > 1) {
                    for (int i = 0; i < resp.getData().getList().size(); i++) {
                        Cardbean cardbean = new Cardbean();
                        cardbean.setCard_no(resp.getData().getList().get(i).getCard_no());
                        cardbean.setSelect(2);
                        cardbean.setBalance(resp.getData().getList().get(i).getSum_balance());
                        cardbean.setText(resp.getData().getList().get(i).getCard_remark());
                        listData.add(cardbean);
                    }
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
}
