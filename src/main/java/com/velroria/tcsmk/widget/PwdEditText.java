package com.velroria.tcsmk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The pay password field of dialog_pay; the secure keyboard types into it.
 */
public class PwdEditText extends EditText {

    /**
     * Only the attribute constructor exists, for inflation from layouts.
     */
    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
