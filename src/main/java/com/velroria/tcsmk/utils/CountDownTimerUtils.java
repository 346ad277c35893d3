/*
 * Drives a resend-code countdown on a TextView. Each tick keeps the view unclickable, sets the
 * running background and shows the remaining seconds. On finish it restores the unclick
 * background, the theme colour, the resend label and clickability.
 */
package com.velroria.tcsmk.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.velroria.tcsmk.R;

public class CountDownTimerUtils extends CountDownTimer {
    private Context context;
    private TextView mTextView;
    private Boolean showWord;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, Context context, Boolean showWord) {
        super(millisInFuture, countDownInterval);
        //参数依次为总时长,和计时的时间间隔
        mTextView = textView;
        this.context = context;
        this.showWord = showWord;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false); //设置不可点击
        mTextView.setBackgroundResource(R.drawable.code_running);
        // Seconds are truncated, so 59999 ms shows 59. showWord adds the resend prefix; otherwise
        // only the seconds appear.
        mTextView.setText(showWord ? "重新发送(" + millisUntilFinished / 1000 + "S)" : millisUntilFinished / 1000 + "S");
        mTextView.setTextColor(context.getResources().getColor(R.color.text_color14));
    }

    @Override
    public void onFinish() {
        mTextView.setBackgroundResource(R.drawable.code_unclick);
        mTextView.setText("重新发送");
        mTextView.setTextColor(context.getResources().getColor(R.color.theme_color));
        mTextView.setClickable(true);//重新获得点击
    }
}
