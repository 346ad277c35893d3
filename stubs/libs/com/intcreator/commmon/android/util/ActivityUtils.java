// Stands in for the private com.intcreator.commmon.android.util.ActivityUtils: hands on to utilcodex's
// ActivityUtils (same members; needs com.blankj.utilcode.util.Utils.init(app)).
package com.intcreator.commmon.android.util;

import android.app.Activity;
import android.content.Intent;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static boolean startActivity(Intent intent) {
        return com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    public static void startActivity(Class<? extends Activity> clz) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(clz);
    }

    public static boolean finishToActivity(Class<? extends Activity> clz, boolean isIncludeSelf) {
        return com.blankj.utilcode.util.ActivityUtils.finishToActivity(clz, isIncludeSelf);
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(clz);
    }

    public static void finishAllActivities() {
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        return com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(clz);
    }

    public static boolean isActivityExistsInStack(Activity activity) {
        return com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(activity);
    }
}
