// Stands in for the secure keyboard SDK's UnionSecurityKeyboard (proprietary, absent): a dialog at
// the bottom of the screen with a title and buttons tagged "0".."9", "delete" and "confirm". Digits
// (up to the maximum length) are kept here; the bound view shows one dot per digit. getCipher() is
// the crypto's cipher of the digits. The type, random-layout, dialog and vibrator switches are kept
// but change nothing.
package cn.keyou.keyboard.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.keyou.keyboard.security.UnionCommonPINCrypto;

public class UnionSecurityKeyboard {
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "delete", "0", "confirm"};
    private final int maxLength;
    private final UnionKeyboardListener listener;
    private final Dialog dialog;
    private final TextView title;
    private final StringBuilder digits = new StringBuilder();
    private UnionCommonPINCrypto crypto;
    private View editView;

    public UnionSecurityKeyboard(Activity activity, int keyboardType, boolean random, int maxLength,
                                 UnionKeyboardListener listener, boolean isDialog) {
        this.maxLength = maxLength;
        this.listener = listener;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(3);
        for (final String key : KEYS) {
            Button button = new Button(activity);
            button.setTag(key);
            button.setText(key.equals("delete") ? "删除" : key.equals("confirm") ? "确定" : key);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    press(key);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            grid.addView(button, params);
        }
        root.addView(grid);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                UnionSecurityKeyboard.this.listener.onDismiss(masked());
            }
        });
    }

    private void press(String key) {
        if (key.equals("confirm")) {
            listener.onConfirm(masked());
            dismiss();
        } else if (key.equals("delete")) {
            if (digits.length() > 0) {
                digits.setLength(digits.length() - 1);
                showInEditView();
                listener.onDelete(masked());
            }
        } else if (digits.length() < maxLength) {
            digits.append(key);
            showInEditView();
            listener.onInput(masked());
            if (digits.length() == maxLength) {
                listener.onInputFull(masked());
            }
        }
    }

    private String masked() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            dots.append('•');
        }
        return dots.toString();
    }

    private void showInEditView() {
        if (editView instanceof TextView) {
            ((TextView) editView).setText(masked());
        }
    }

    public void setCrypto(UnionCommonPINCrypto crypto) {
        this.crypto = crypto;
    }

    public void setVibrator(boolean vibrate) {
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The view shows the dots of the digits typed; an EditText no longer opens the system keyboard. */
    public void bindEditView(View view) {
        editView = view;
        if (view instanceof EditText) {
            ((EditText) view).setShowSoftInputOnFocus(false);
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
            listener.onShow(masked());
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public String getPlaintext() {
        return digits.toString();
    }

    public String getCipher() {
        return crypto.encrypt(digits.toString());
    }
}
