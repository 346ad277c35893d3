// Stands in for the private com.intcreator.commmon.android.util.ScreenUtils: hands on to utilcodex.
package com.intcreator.commmon.android.util;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }
}
