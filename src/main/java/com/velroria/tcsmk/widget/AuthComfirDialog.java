/*
 * Two-button confirm dialog. The caller sets the message through getText, and sets labels, colors
 * and click handlers through the setters. Cancel dismisses by default, and submit does nothing
 * until setSumbitClick is called.
 */
package com.velroria.tcsmk.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velroria.tcsmk.R;

public class AuthComfirDialog extends Dialog {

    private Context mContext;
    private TextView tv_title, tv_content, tv_cancel, tv_submit;

    private String content;
    private View lines;
    int type;

    public AuthComfirDialog(Context mContext) {
        super(mContext, R.style.DialogTheme);
        setContentView(R.layout.dialog_aurh_comfire);
        this.mContext = mContext;
        this.content = content;
        // The views are looked up right after the layout is set, so every setter can be used as
        // soon as the constructor returns.
        findView();
    }


    private void findView() {

        tv_title = findViewById(R.id.tv_dialog_title);
        tv_content = findViewById(R.id.tv_dialog_content);
        tv_cancel = findViewById(R.id.tv_dialog_cancel);
        if (type == 1) {
            tv_cancel.setVisibility(View.GONE);
        }
        tv_submit = findViewById(R.id.tv_dialog_submit);
        lines = findViewById(R.id.lines);

        // Default cancel action. setNegativeClick replaces it, after which the caller must dismiss
        // the dialog itself.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_content.setText(content);
    }

    /**
     * Returns the message view so callers can set or style the text directly.
     */
    public TextView getText() {
        return tv_content;
    }

    public void setSumbitClick(View.OnClickListener listener) {
        tv_submit.setOnClickListener(listener);
    }

    public void setNegativeClick(View.OnClickListener listener) {
        tv_cancel.setOnClickListener(listener);
    }


    /**
     * color is a color resource id resolved through mContext, not a packed ARGB value. The same
     * holds for setPositiveColor.
     */
    public void setNegativeColor(int color) {
        tv_cancel.setTextColor(mContext.getResources().getColor(color));
    }

    public void setPositiveColor(int color) {
        tv_submit.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * A null text leaves the current label in place instead of clearing it.
     */
    public void setPositiveText(final String text) {
        if (text != null) {
            tv_submit.setText(text);
        }
    }
    public void setNegativeText(final String text) {
        if (text != null) {
            tv_cancel.setText(text);
        }
    }

    public void noTitle() {
        tv_title.setVisibility(View.GONE);
    }

    /**
     * Hides the divider together with cancel, leaving a single-button dialog.
     */
    public void setNagetiveGone(){
        lines.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
    }

}
