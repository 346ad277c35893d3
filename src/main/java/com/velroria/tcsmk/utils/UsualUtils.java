/*
 * Static helpers for click throttling, fen-to-yuan text and a password check; the click check
 * keeps one timestamp shared by every caller.
 */
package com.velroria.tcsmk.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import java.math.BigDecimal;

public class UsualUtils {
    private static long lastClickTime;

    /**
     * 防止重复点击：距上次点击不到 500 毫秒时返回 true
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // The first call returns false. The time is saved even on a fast click, so taps 400 ms
        // apart stay blocked for as long as they go on.
        boolean fast = lastClickTime != 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    /**
     * 分转元，保留两位小数
     */
    public static String changeMoney(String fen) {
        if (TextUtils.isEmpty(fen)) {
            return "0.00";
        }
        // "1234" gives "12.34" and "5" gives "0.05"; non-numeric text throws
        // NumberFormatException.
        return new BigDecimal(fen.trim()).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 分转元
     */
    public static String fenToYuan(String fen) {
        return changeMoney(fen);
    }

    /**
     * 密码不能全部是同一个字符，例如 11111111
     */
    public static boolean hasDifferentChars(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }
        // A single character counts as all the same, so "a" returns false.
        for (int i = 1; i < pwd.length(); i++) {
            if (pwd.charAt(i) != pwd.charAt(0)) {
                return true;
            }
        }
        return false;
    }
}
