package com.velroria.tcsmk.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Base of the app's popups; the caller sets content, size and background.
 */
public class CommonPopWindow extends PopupWindow {

    /**
     * No settings are applied here; the caller supplies everything the popup needs.
     */
    public CommonPopWindow(Context context) {
        super(context);
    }
}
