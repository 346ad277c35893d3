/*
 * Shows a three-column grid of status filters in a dialog and reports the one picked. The
 * adapter's click callback stores the tapped item's status code and name in code and namestr. The
 * submit button reads them: it shows a toast while nothing has been picked, and otherwise
 * dismisses and hands both values to ClickCallBack. Cancel only dismisses and does not call back.
 */
package com.velroria.tcsmk.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.adapter.EmployerOrderConditionAdapter;
import com.velroria.tcsmk.base.cardmanage.bean.EmployerOrderConditionBean;
import com.velroria.tcsmk.base.cardmanage.view.IPopupWindowItemClick;
import com.velroria.tcsmk.utils.Android11ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeTypeDialog extends Dialog {
    Context mContext;
    TextView but;
    TextView close;
    ClickCallBack clickCallBack;

    RecyclerView recyclerView;
    List<EmployerOrderConditionBean> itemlist = new ArrayList<>();

    /**
     * Both are set together from the last tapped item and stay null until the first tap, which is
     * the state the submit check tests.
     */
    private String namestr;
    private String code;


    public ChangeTypeDialog(Context context, ClickCallBack clickCallBack) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_type);
        this.mContext = context;
        this.clickCallBack = clickCallBack;
        findView();

    }

    private void findView() {
        close = findViewById(R.id.tv_dialog_cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        but = findViewById(R.id.tv_dialog_submit);
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name is tested. The first entry has an empty status but a non-empty
                // name, so picking it and submitting calls ItemClick("", its name).
                if (TextUtils.isEmpty(namestr)) {
                    Android11ToastUtils.show("请选择类型");
                } else {
                    dismiss();
                    clickCallBack.ItemClick(code,namestr);
                }
            }
        });
        // The list is built once per dialog, before it is handed to the adapter; with a
        // three-column grid the three entries fill one row.
        itemlist.add(new EmployerOrderConditionBean("全部类型", ""));
        itemlist.add(new EmployerOrderConditionBean("交易成功", "18"));
        itemlist.add(new EmployerOrderConditionBean("已撤销", "09"));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        EmployerOrderConditionAdapter employerOrderConditionAdapter = new EmployerOrderConditionAdapter(mContext, new IPopupWindowItemClick() {
            @Override
            public void popupItemClick(EmployerOrderConditionBean popCondition) {
                code = popCondition.getStatus();
                namestr = popCondition.getName();
                // Every tap overwrites code and namestr, so the last tap decides what submit
                // sends.
                popCondition.setSelected(true);

            }
        });
        employerOrderConditionAdapter.setNewData(itemlist);
        recyclerView.setAdapter(employerOrderConditionAdapter);
    }


    /**
     * Receives the status code first and the display name second.
     */
    public interface ClickCallBack {

        void ItemClick(String status, String name);

    }
}
