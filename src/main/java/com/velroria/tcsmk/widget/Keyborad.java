/*
 * Asks for a payment password in a dialog that takes its input from a UnionSecurityKeyboard, and
 * returns the password as cipher text. skyBoard inflates the password view, shows the dialog and
 * the keyboard, and watches the field. Once the field holds six characters, the dialog closes, the
 * keyboard's cipher goes to GetMessage.GetPass and the keyboard is dismissed. The keyboard
 * listener also closes the dialog when the keyboard is dismissed or its confirm key is pressed.
 * Every close of the dialog reaches GetMessage.keyDissMiss.
 */
package com.velroria.tcsmk.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.keyou.keyboard.view.UnionKeyboardListener;
import cn.keyou.keyboard.view.UnionSecurityKeyboard;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.utils.UnionEncrypUtils;

public class Keyborad {
    private PwdEditText pwdEdit;
    private Activity context;
    private Dialog dialog;
    UnionSecurityKeyboard keyboard;

    public Keyborad(Activity context) {
        this.context = context;

    }

    public void skyBoard(GetMessage getMessage) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null);
        dialog = new AlertDialog.Builder(context).create();
        pwdEdit = view.findViewById(R.id.pet_pwd);
        TextView Text_Input = view.findViewById(R.id.Text_Input);
        Text_Input.setText("请输入支付密码");
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                getMessage.keyDissMiss();
            }
        });
        // The content view is set on the window after show(), because showing an AlertDialog
        // installs its own layout, which would otherwise replace this one.
        dialog.getWindow().setContentView(view);
        // The keyboard is bound to pwdEdit and reports to the listener field, whose callbacks act
        // on the dialog created above.
        keyboard = UnionEncrypUtils.ShowKeyboard(context, listener, pwdEdit);
        keyboard.show();
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This fires on the sixth character. The isShowing check passes the cipher on only
                // while the dialog is still open, and the keyboard is dismissed in either case.
                if (pwdEdit.getText().toString().length() >= 6) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        getMessage.GetPass(keyboard.getCipher());

                    }
                    keyboard.dismiss();
                }
            }
        });
    }


    /**
     * Only onDismiss and onConfirm act. Each closes the dialog if it is still open, and that close
     * in turn runs keyDissMiss.
     */
    UnionKeyboardListener listener = new UnionKeyboardListener() {
        @Override
        public void onShow(String s) {

        }

        @Override
        public void onDismiss(String s) {
            if (dialog.isShowing())
                dialog.dismiss();
        }

        @Override
        public void onInput(String s) {
        }

        @Override
        public void onDelete(String s) {
        }

        @Override
        public void onClear(String s) {
        }

        @Override
        public void onInputFull(String s) {
        }

        @Override
        public void onConfirm(String s) {
            Toast.makeText(context, "请输入6位有效密码", Toast.LENGTH_SHORT).show();
            if (dialog.isShowing())
                dialog.dismiss();
        }
    };

    /**
     * keyDissMiss runs whenever the dialog closes, including after a completed entry has gone to
     * GetPass.
     */
    public interface GetMessage {
        void keyDissMiss();

        /**
         * @param pass 密文
         */
        void GetPass(String pass);
    }


}
