/*
 * Modal prompt with one action button and a close icon. The close icon dismisses it, touches
 * outside do not, and the button runs whatever listener setSumbitClick attaches.
 */
package com.velroria.tcsmk.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velroria.tcsmk.R;

public class AuthDialog extends Dialog {

    private Context mContext;
    Button But;
    ImageView delete;
    public AuthDialog(Context mContext) {
        super(mContext, R.style.DialogTheme);
        setContentView(R.layout.dialog_auth);
        setCanceledOnTouchOutside(false);
        this.mContext = mContext;
        findView();
    }


    private void findView() {

       But= findViewById(R.id.but);
       delete=findViewById(R.id.delete);

       delete.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dismiss();
           }
       });

    }

    /**
     * The dialog does not close itself on submit, so the listener must dismiss it if needed.
     */
    public void setSumbitClick(View.OnClickListener listener) {
        But.setOnClickListener(listener);
    }
}
