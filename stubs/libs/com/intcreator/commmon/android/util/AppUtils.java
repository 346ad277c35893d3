// Stands in for the private com.intcreator.commmon.android.util.AppUtils: hands on to utilcodex.
package com.intcreator.commmon.android.util;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }
}
