// Stands in for the private com.intcreator.commmon.android.util.TimeUtils: hands on to utilcodex.
package com.intcreator.commmon.android.util;

import java.text.DateFormat;
import java.util.Date;

public final class TimeUtils {

    private TimeUtils() {
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getNowString() {
        return com.blankj.utilcode.util.TimeUtils.getNowString();
    }

    public static String date2String(Date date, DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.date2String(date, format);
    }
}
