package com.velroria.tcsmk.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

/**
 * Trims input so the part after the decimal point never goes past decimalDigits.
 */
public class EditInputFilter implements InputFilter {

    private final int decimalDigits;

    /**
     * 构造
     *
     * @param decimalDigits 小数点后的小数位数
     */
    public EditInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {


        Log.e("输入框", dest.toString());
        Log.e("输入框2", source.toString());
        //输入空，不拦截
        if ("".equals(source.toString())) {
            return null;
        }
        String dValue = dest.toString();
        String[] splitArray = dValue.split("\\.");
        if (splitArray.length > 1) {
            String dotValue = splitArray[1];
            // Only text added after the dot is trimmed, e.g. decimalDigits 2, "3.4" and "567"
            // typed at the end give diff 2, so "5" is kept.
            int diff = dotValue.length() + (end - start) - decimalDigits;
            if (diff > 0 && dstart > dValue.indexOf(".")) {
                return source.subSequence(start, Math.max(start, end - diff));
            }
        }
        return null;


    }
}
