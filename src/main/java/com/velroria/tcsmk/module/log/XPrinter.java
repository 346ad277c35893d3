/*
 * Writes log messages through Log.println, splitting any message longer than 3500 characters into
 * consecutive chunks so that no single call receives more.
 */
package com.velroria.tcsmk.module.log;

import android.os.Build;
import android.util.Log;

public class XPrinter {
    static final int MAX_LENGTH_OF_SINGLE_MESSAGE = 3500;
    /**
     * Computed once when the class loads.
     */
    public static String lineSeparator = lineSeparator();

    public static void println(int priority, String tag, String message) {
        int length = message.length();
        if (length <= MAX_LENGTH_OF_SINGLE_MESSAGE) {
            XPrinter.printChunk(priority, tag, message);
            return;
        }

        // Example: an 8000-character message prints as characters 0–3500, 3500–7000 and 7000–8000;
        // maxLength is the exclusive end of the next chunk and is capped at length.
        int offset = 0;
        int maxLength = MAX_LENGTH_OF_SINGLE_MESSAGE;
        while (offset < length) {
            String subMsg = message.substring(offset, maxLength);
            offset = maxLength;
            maxLength = Math.min(length, maxLength + MAX_LENGTH_OF_SINGLE_MESSAGE);
            XPrinter.printChunk(priority, tag, subMsg);
        }
    }

    private static void printChunk(int priority, String tag, String message) {
            Log.println(priority, tag, message);
    }

    /**
     * Android's line separator such as '\n'.
     */
    private static String lineSeparator() {
        if (isAndroid()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return System.lineSeparator();
            }
            return "\n";
        }
        return "\n";
    }

    /**
     * Is Android device or not.
     */
    private static boolean isAndroid() {
        try {
            Class.forName("android.os.Build");
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
