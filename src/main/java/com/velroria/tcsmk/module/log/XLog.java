/*
 * Static logging front end in which each call does nothing when LOG is false. Otherwise LogFormat
 * formats the payload (JSON, XML, a throwable or format arguments) and wraps it in a border, and
 * XPrinter prints the result. A null or empty tag falls back to TAG_ROOT, so the overloads without
 * a tag pass null.
 */
package com.velroria.tcsmk.module.log;

import android.text.TextUtils;
import android.util.Log;

public class XLog {
    /**
     * Global switch read on every call; setting it to false turns every method here into a no-op.
     */
    public static boolean LOG = true;
    public static String TAG_ROOT = "XDroid";

    public static void json(String json) {
        json(Log.DEBUG, null, json);
    }

    public static void json(int priority, String tag, String json) {
        if (LOG) {
            XPrinter.println(priority,TextUtils.isEmpty(tag)?TAG_ROOT:tag, LogFormat.formatBorder(LogFormat.formatJson(json)));
        }
    }

    public static void xml(String xml) {
        xml(Log.DEBUG, null, xml);
    }

    public static void xml(int priority, String tag, String xml) {
        if (LOG) {
            XPrinter.println(priority,TextUtils.isEmpty(tag)?TAG_ROOT:tag, LogFormat.formatBorder(LogFormat.formatXml(xml)));
        }
    }

    public static void error(Throwable tr) {
        error(null, tr);
    }

    public static void error(String tag, Throwable tr) {
        if (LOG) {
            XPrinter.println(Log.ERROR,TextUtils.isEmpty(tag)?TAG_ROOT:tag, LogFormat.formatBorder(LogFormat.formatThrowable(tr)));
        }
    }

    /**
     * Shared path for i, d and e; the overloads differ only in the priority and tag they pass.
     */
    private static void msg(int priority, String tag, String format, Object... args) {
        if (LOG) {
            XPrinter.println(priority,TextUtils.isEmpty(tag)?TAG_ROOT:tag, LogFormat.formatBorder(LogFormat.formatArgs(format, args)));
        }
    }

    public static void i(String format, Object... args) {
        msg(Log.INFO, null, format, args);
    }

    public static void d(String format, Object... args) {
        msg(Log.DEBUG, null, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        msg(Log.DEBUG, tag, format, args);
    }

    public static void e(String format, Object... args) {
        msg(Log.ERROR, null, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        msg(Log.ERROR, tag, format, args);
    }

}
