/*
 * Shows a notice taken from an OP05Resp, with its title and content rendered as HTML, and closes
 * when the delete icon is tapped. The response is read only in findView during construction, so
 * resp and its data must be non-null when the dialog is built.
 */
package com.velroria.tcsmk.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.bean.OP05Resp;

public class HomeNoticeDialog extends Dialog {
    private TextView tv_title;
    private TextView tv_content;
    private Context mContext;
    private OP05Resp resp;
    private ImageView delete;

    public HomeNoticeDialog(Context context, OP05Resp resp) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_home_notice);
        mContext = context;
        this.resp = resp;

        findView();
    }

    private void findView() {
        tv_title = findViewById(R.id.tv_dialog_title);
        tv_content = findViewById(R.id.tv_dialog_content);
        delete = findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Html.fromHtml turns the markup into styled text, so tags in the notice show as
        // formatting and not as literal text.
        tv_title.setText(Html.fromHtml(resp.getData().getTitle()));
        tv_content.setText(Html.fromHtml(resp.getData().getContent()));

    }


}
