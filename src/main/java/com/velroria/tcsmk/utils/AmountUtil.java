package com.velroria.tcsmk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Conversion between yuan (as typed) and fen (as the server counts).
 */
public class AmountUtil {

    /**
     * Yuan to fen, dropping anything below a fen; a blank amount is "0". Example: "12.5" gives "1250".
     */
    public static String changeY2F(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        // Non-numeric input throws NumberFormatException. "12.345" gives "1234", not "1235".
        return new BigDecimal(amount).movePointRight(2).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    /**
     * Fen to yuan with two decimals. Example: "10000" gives "100.00". A malformed amount is
     * reported with a toast and gives "".
     */
    public static String changeF2Y(Context context, String amount) {
        try {
            // Rounds half up; for example, "1" gives "0.01". Only NumberFormatException is caught
            // here.
            return new BigDecimal(amount).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            Toast.makeText(context, "金额格式有误", Toast.LENGTH_SHORT).show();
            return "";
        }
    }
}
