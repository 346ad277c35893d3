/*
 * Nickname edit dialog. On confirm it trims the input, rejects a blank name, sends one changeNick
 * request for the stored user and closes without waiting. A reply shows the server's message and
 * passes the new name to the callback. A failure only shows a toast.
 */
package com.velroria.tcsmk.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.user.model.ChangeNickReq;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;

public class ChangeNickDialog extends Dialog {
    ClickCallBack clickCallBack;
    Context mContext;
    ImageView close;
    Button but;
    EditText nick;
    /**
     * Set on each confirm and read again when the reply arrives, to pass to the callback.
     */
    String nick_name;

    public ChangeNickDialog(Context mContext, ClickCallBack clickCallBack) {
        super(mContext, R.style.DialogTheme);
        setContentView(R.layout.dialog_change_nick);
        this.mContext = mContext;
        this.clickCallBack = clickCallBack;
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

        nick = findViewById(R.id.nick);


        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a name made only of spaces is rejected as blank.
                nick_name = nick.getText().toString().trim();
                if (nick_name.equals("")) {
                    Android11ToastUtils.show("请输入修改的昵称");
                    return;
                }

                // A fast double tap sends nothing but still closes the dialog.
                if (!UsualUtils.isFastDoubleClick())
                    chargenick(nick_name);
                dismiss();


            }
        });


    }



    /**
     * The nick argument is what is sent. The callback reports the nick_name field, which is set to
     * the same value just before this call.
     */
    public void chargenick(String nick) {
        ChangeNickReq changeNickReq = new ChangeNickReq();
        changeNickReq.setLogin_name(SharePerfUtils.getUserBean(mContext).getLogin_name());
        changeNickReq.setNick_name(nick);
        Api.format(Api.getCommonApi().changeNick(changeNickReq)).subscribe(new ApiSubcriber<BaseResp>() {
            @Override
            public void onNext(BaseResp resp) {
                Android11ToastUtils.show(resp.getErrorMsg());
                clickCallBack.ItemClick(nick_name );
            }

            @Override
            protected void onFail(NetError e) {
                // Apart from the toast, the caller is not told of the failure.
                Android11ToastUtils.show(e.getMessage());
            }
        });

    }

    /**
     * Receives the new nickname only after the server replies.
     */
    public interface ClickCallBack {
        void ItemClick(String nick);
    }


}
