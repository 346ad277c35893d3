/*
 * Lists the user's charge cards and lets them be added, renamed or deleted through a bottom
 * CardManageDialog. On start it wires up the list, loads the saved user, asks CardListPresent for
 * the cards and shows an explanation dialog that can only be closed after a three-second
 * countdown. The presenter answers through queryScuess, which swaps in the new list; the
 * management dialog reports back through ItemClick, which reloads the cards. Tapping or
 * long-pressing a row stores it in bean and offers rename or delete, which open the management
 * dialog in mode 2 or 3; the add icon opens it in mode 1.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.charge.adapter.CardAdapter;
import com.velroria.tcsmk.base.charge.bean.ChargeCardResp;
import com.velroria.tcsmk.base.charge.model.CardListPresent;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.CardManageDialog;
import com.velroria.tcsmk.widget.CommonDialog;
import com.velroria.tcsmk.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class CardListActivity extends XActivity<CardListPresent> implements CardManageDialog.ClickCallBack, CardAdapter.CardAdapterClicks {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.add)
    ImageView add;

    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.father)
    LinearLayout father;

    /**
     * Replaced by each queryScuess, which also hands the new list to the adapter; the row
     * listeners index into this field, so the two must stay in step.
     */
    List<ChargeCardResp.DataBean.ListBean> list = new ArrayList<>();
    CardAdapter adapter;
    Userbean userbean;

    CardManageDialog dialog;
    AlertDialog alertDialog;
    CommonDialog noticedialog;
    long diaog_time = 3;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setRightImageView(R.drawable.sm);
        titleBar.setRightImageViewVisable(true);
        titleBar.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoticeDialog();
            }
        });
        initNews();
        userbean = SharePerfUtils.getUserBean(this);
        // Cards are fetched here once and again after every management-dialog callback.
        getP().queryCard(userbean);
        // The explanation dialog appears right away, over a list that may still be loading.
        showCommonDialog();
    }

    @Override
    public CardListPresent newP() {
        return new CardListPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectcard;
    }

    @OnClick(R.id.add)
    public void onViewClicked() {
        showPupwindow(1);
    }

    private void initNews() {

        rvNews.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardAdapter(this, list, this);
        rvNews.setAdapter(adapter);
        // A long press does the same as the adapter's own row click in ItemClicks; returning true
        // consumes the press.
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                bean = list.get(position);
                showdialog();
                return true;
            }
        });
    }

    /**
     * The row last chosen, passed to CardManageDialog in every mode; it is null until a row has
     * been picked.
     */
    ChargeCardResp.DataBean.ListBean bean = null;

    @Override
    public void ItemClicks(int position) {
        bean = list.get(position);
        showdialog();
    }

    public void queryScuess(ChargeCardResp resp) {
        // getData().getList() must not be null; an empty list sets the empty-state layout before
        // the data is replaced.
        list = resp.getData().getList();
        if (list.size() == 0)
            adapter.setEmptyView(R.layout.list_empty);
        adapter.replaceData(list);
    }

    @Override
    public void ItemClick(int id) {
        // Every callback from the management dialog triggers a full reload; the id is not
        // examined.
        getP().queryCard(userbean);
    }

    private void showPupwindow(int type) {
        // Stops a second dialog from opening while one is already showing, for example after a
        // double tap on the add icon.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // type 1 comes from the add icon, and 2 and 3 come from rename and delete in showdialog.
        dialog = new CardManageDialog(this, this, type, bean);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Makes a full-width, content-height sheet anchored to the bottom of the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        dialog.show();// 显示dialog
    }

    private void showdialog() {

        alertDialog = null;
        String[] items = new String[]{"修改备注", "删除"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The listener refers to alertDialog, which this statement assigns before any item can be
        // clicked.
        alertDialog = builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                // which is the item index: 0 is the first entry, rename, and any other value, here
                // only 1, is delete.
                if (which == 0) {
                    showPupwindow(2);
                } else {
                    showPupwindow(3);
                }

            }
        }).create();
        alertDialog.show();
    }

    public void showNoticeDialog() {
        // Unlike the countdown dialog, this one can be closed at once through either the close or
        // the confirm button.
        final CommonDialog dialog = new CommonDialog(context, "温馨提示", "此充值仅限用于刷卡乘车充值，可本人或他人市民卡充值，充值时请选择对应卡进行充值，充值结束后请到补登机进行补登将钱划入卡中，未补登之前可在退款申请页面可将充值金额原路退回。\n扫码乘车每次充值上限为200元，卡内金额不得超过500元", 1);
        dialog.setCancelable(false);
        dialog.setCloseClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 确定按钮
        dialog.setPositiveText("确定");
        dialog.setSumbitClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A single timer for the activity runs 3000 ms with a tick each second and relabels
     * noticedialog's confirm button, so that dialog must exist before start is called.
     */
    CountDownTimer timer = new CountDownTimer(3000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            diaog_time = millisUntilFinished / 1000;
            // Integer division truncates, so a tick at 2999 ms left shows 2s and one at 1999 ms
            // shows 1s.
            noticedialog.setPositiveText("确定(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // Restoring the plain label is what unlocks dismissal in the submit handler.
            noticedialog.setPositiveText("确定");
        }
    };

    @Override
    public void showCommonDialog() {
        // Returning early keeps the timer from restarting on a dialog that is already counting
        // down.
        if (noticedialog != null && noticedialog.isShowing()) {

            return;
        }
        noticedialog = new CommonDialog(context, "充值说明", "此充值后的金额，仅用于了实体卡的使用，充值后需要到补登机处补登充值。若需要为扫码乘车充值请到扫码乘车充值界面充值", 1);
        noticedialog.setCancelable(false);
        noticedialog.setPositiveText("确定(3s)");
        // The dialog can only be dismissed once the countdown has finished
        noticedialog.setSumbitClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The whole label is compared, so any label still carrying a seconds suffix, such
                // as "(1s)", blocks closing.
                if (noticedialog.getSumbText().equals("确定"))
                    noticedialog.dismiss();
            }
        });
        // The timer starts before show, and its first tick relabels the button straight away.
        timer.start();
        noticedialog.show();
    }
}
