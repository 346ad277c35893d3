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
            // Counts on the new text being added after the dot, e.g. decimalDigits 2 and "3.45"
            // give diff 1, so one fewer source character is kept; dstart is not checked.
            int diff = dotValue.length() + 1 - decimalDigits;
            if (diff > 0) {
                return source.subSequence(start, end - diff);
            }
        }
        return null;


    }
}
