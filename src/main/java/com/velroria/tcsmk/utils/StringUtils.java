package com.velroria.tcsmk.utils;

import android.text.TextUtils;

/**
 * Text helpers: masking of personal numbers and a mobile number check.
 */
public class StringUtils {

    /**
     * Masks the middle of a number: type 1 (certificate number) keeps the first and last four
     * characters, any other type (mobile number) the first three and last four.
     */
    public static String desensit(String str, int type) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        int head = type == 1 ? 4 : 3;
        int tail = 4;
        // Too short to hide anything, so it is returned unmasked.
        if (str.length() <= head + tail) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, head));
        // Example: "13812345678" with type 0 gives "138****5678".
        for (int i = head; i < str.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.length() - tail)).toString();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean checkPhone(String phone) {
        // The pattern must match the whole string, so spaces or a "+86" prefix fail.
        return phone != null && phone.matches("^1\\d{10}$");
    }
}
