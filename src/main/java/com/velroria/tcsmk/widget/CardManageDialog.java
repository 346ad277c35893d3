/*
 * Dialog to add a card, edit a card's remark or delete a card, sending one changeCardMessage
 * request per confirmed tap. The type passed in sets the title, the button text and which fields
 * can be edited. For edit and delete, the fields are prefilled from bean. On confirm the input is
 * checked, the request is sent and the dialog closes without waiting. A reply shows the server's
 * message and tells the callback the type.
 */
package com.velroria.tcsmk.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.charge.bean.ChangeCardReq;
import com.velroria.tcsmk.base.charge.bean.ChargeCardResp;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;

public class CardManageDialog extends Dialog {
    /**
     * Called only after a reply, never when the request fails.
     */
    ClickCallBack clickCallBack;
    Context mContext;
    ImageView close;
    Button but;
    EditText ed_name;
    EditText ed_cardno;
    int type;//1添加，2修改，3删除
    TextView title;
    /**
     * Must be non-null for types 2 and 3, which read its card number, remark and id. Type 1 never
     * reads it.
     */
    ChargeCardResp.DataBean.ListBean bean;

    public CardManageDialog(Context mContext, ClickCallBack clickCallBack, int type, ChargeCardResp.DataBean.ListBean bean) {
        super(mContext, R.style.DialogTheme);
        setContentView(R.layout.dialog_managecard);
        this.mContext = mContext;
        this.clickCallBack = clickCallBack;
        this.type = type;
        this.bean = bean;
        findView();
    }

    private void findView() {

        close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        but = findViewById(R.id.but);
        ed_name = findViewById(R.id.card_market);
        ed_cardno = findViewById(R.id.card_no);
        title = findViewById(R.id.title);

        // A type outside 1 to 3 keeps the layout's own title and button text.
        if (type == 1) {

            but.setText("确认添加");
            title.setText("添加卡号");
        } else if (type == 2) {

            but.setText("确认修改");
            title.setText("修改备注");
            ed_cardno.setText(bean.getCard_no());
            ed_name.setText(bean.getCard_remark());
            // The card number is fixed while editing, so only the remark can change.
            ed_cardno.setEnabled(false);
        } else if (type == 3) {

            but.setText("确认删除");
            title.setText("删除卡");
            ed_name.setEnabled(false);
            ed_cardno.setEnabled(false);
            ed_cardno.setText(bean.getCard_no());
            ed_name.setText(bean.getCard_remark());
        }

        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add needs a card number and edit needs a remark; delete needs no input. A field
                // counts as blank when it is empty after trimming.
                if (type == 1) {

                    if (ed_cardno.getText().toString().trim().equals("")) {
                        Android11ToastUtils.show("请输入市民卡号");
                        return;
                    }
                } else if (type == 2) {
                    if (ed_name.getText().toString().trim().equals("")) {
                        Android11ToastUtils.show("请输入备注信息");
                        return;
                    }
                }

                // A tap judged a fast double click sends nothing, yet the dialog still closes
                // below.
                if (!UsualUtils.isFastDoubleClick())
                    chargeCard();

                // Closing does not wait for the reply. chargeCard has already read the fields by
                // this point.
                dismiss();


            }
        });


    }


    /**
     * Builds the request from the current fields. Add sends number and remark, edit adds the card
     * id, and delete sends only the card id. The login name comes from the stored user, which must
     * exist.
     */
    public void chargeCard() {
        ChangeCardReq changeCardReq = new ChangeCardReq();
        changeCardReq.setLogin_name(SharePerfUtils.getUserBean(mContext).getLogin_name());

        if (type == 1) {
            changeCardReq.setCard_no(ed_cardno.getText().toString().trim());
            changeCardReq.setCard_remark(ed_name.getText().toString().trim());
            changeCardReq.setType("add");
        } else if (type == 2) {
            changeCardReq.setCard_no(ed_cardno.getText().toString().trim());
            changeCardReq.setCard_remark(ed_name.getText().toString().trim());
            changeCardReq.setCard_id(bean.getCard_id());
            changeCardReq.setType("edit");
        } else if (type == 3) {
            changeCardReq.setCard_id(bean.getCard_id());
            changeCardReq.setType("del");
        }

        Api.format(Api.getCommonApi().changeCardMessage(changeCardReq)).subscribe(new ApiSubcriber<BaseResp>() {
            @Override
            public void onNext(BaseResp resp) {
                // Shows whatever errorMsg the reply carries, then passes the same type to the
                // callback.
                Android11ToastUtils.show(resp.getErrorMsg());
                clickCallBack.ItemClick(type);
            }

            @Override
            protected void onFail(NetError e) {
                Android11ToastUtils.show(e.getMessage());
            }
        });

    }

    public interface ClickCallBack {
        //1添加，2修改，3删除
        void ItemClick(int type);
    }


}
