package com.velroria.tcsmk.widget.face.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /** Formats a time in milliseconds, given as text, as yyyy-MM-dd HH:mm:ss. */
    public static String timeToDate(String millis) {
        // Uses the default time zone. Text that isn't a number, or null, throws
        // NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(Long.parseLong(millis)));
    }
}
