// Stands in for the private com.intcreator.commmon.android.util.SizeUtils: hands on to utilcodex.
package com.intcreator.commmon.android.util;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dpValue);
    }
}
