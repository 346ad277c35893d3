// Stands in for the private com.intcreator.commmon.android.util.ToastUtils: hands on to utilcodex.
package com.intcreator.commmon.android.util;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }
}
