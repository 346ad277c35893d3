/*
 * Builds a general confirm dialog from one layout: a title, a message or an input field, and
 * submit, cancel and close controls. Each constructor stores its fields and then calls findView,
 * which binds the views, applies type, fills in the texts and makes cancel dismiss. Callers then
 * adjust the dialog through the setters. Submit has no listener until setSumbitClick is called.
 */
package com.velroria.tcsmk.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velroria.tcsmk.R;

public class CommonDialog extends Dialog {

    private TextView tv_title;
    private TextView tv_content, tv_submit, tv_cancel;
    private Context mContext;
    private String content;
    private String title;
    private int type = 0;
    private ImageView close;
    private View lines;
    private LinearLayout relative_but;
    private EditText edit;

    public CommonDialog(Context context, String title, String content) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_common);
        mContext = context;
        this.content = content;
        this.title = title;
        findView();
    }

    /**
     * Leaves title null and type 0, so findView hides the title and shows the message with both
     * buttons.
     */
    public CommonDialog(Context mContext, int themeResId, String message) {
        super(mContext, themeResId);

        setContentView(R.layout.dialog_common);

        this.content = message;
        this.mContext = mContext;
        findView();
    }

    public CommonDialog(Context context, String title, String content, int type) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_common);
        mContext = context;
        this.content = content;
        this.title = title;
        // type selects the layout variant: 1 hides the cancel button, 3 swaps the content text
        // for an input field, other values change nothing.
        this.type = type;
        // type must be assigned before this call, because findView reads it only here to pick the
        // variant.
        findView();
    }

    private void findView() {
        close = findViewById(R.id.close);
        tv_title = findViewById(R.id.tv_dialog_title);
        tv_content = findViewById(R.id.tv_dialog_content);
        tv_cancel = findViewById(R.id.tv_dialog_cancel);
        relative_but = findViewById(R.id.reltive_but);
        edit = findViewById(R.id.edit);
        if (type == 1)
            tv_cancel.setVisibility(View.GONE);
        else if (type == 3) {
            tv_content.setVisibility(View.GONE);
            edit.setVisibility(View.VISIBLE);
        }
        tv_submit = findViewById(R.id.tv_dialog_submit);
        lines = findViewById(R.id.lines);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A null or empty title hides the title view.
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        else noTitle();
        tv_content.setText(content);

    }

    /**
     * Returns the input field's text with leading and trailing spaces removed; the field is only
     * shown in type 3.
     */
    public String getEdit() {
        return edit.getText().toString().trim();
    }

    public void setSumbitClick(View.OnClickListener clickListener) {
        tv_submit.setOnClickListener(clickListener);
    }

    public String getSumbText() {
        return tv_submit.getText().toString().trim();
    }

    /**
     * Replaces the listener set in findView, so cancel no longer dismisses the dialog unless the
     * new listener does so.
     */
    public void setNegativeClick(View.OnClickListener clickListener) {
        tv_cancel.setOnClickListener(clickListener);
    }

    /**
     * The close icon is made visible only here, at the same time as its listener is attached.
     */
    public void setCloseClick(View.OnClickListener clickListener) {
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(clickListener);
    }

    /**
     * Takes a color resource id, not a color value; it is resolved through mContext, which every
     * constructor sets.
     */
    public void setNegativeColor(int color) {
        tv_cancel.setTextColor(mContext.getResources().getColor(color));
    }

    public void setPositiveColor(int color) {
        tv_submit.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * A null text keeps the label that comes from the layout.
     */
    public void setPositiveText(String text) {
        if (text != null)
            tv_submit.setText(text);
    }

    public void setNegativeText(String text) {
        if (text != null)
            tv_cancel.setText(text);
    }

    public void noTitle() {
        tv_title.setVisibility(View.GONE);
    }

    /**
     * Hides the lines view as well as the cancel button, whereas type 1 hides only the button.
     */
    public void setNagetiveGone() {
        lines.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
    }

    /**
     * Hides the whole button row at once.
     */
    public void cancleBut() {
        relative_but.setVisibility(View.GONE);
    }


}
