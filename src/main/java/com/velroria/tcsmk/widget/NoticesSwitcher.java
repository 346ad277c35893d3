/*
 * Cycles a list of notice strings through a TextSwitcher on a timer. bindData stores the list, and
 * startSwitch posts a message to the handler. Each message shows the entry at mCurrentIndex modulo
 * the list size and advances the index. When the list has at least two entries, it also schedules
 * the next message after mTimeInterval. Detaching from the window removes any pending message.
 */
package com.velroria.tcsmk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import com.velroria.tcsmk.R;

import java.util.List;

public class NoticesSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context mContext;
    /**
     * 动画切换时间间隔
     */
    private final long DEFAULT_TIME_SWITCH_INTERVAL = 1000;
    /**
     * The value is in milliseconds. startSwitch overwrites it before the first switch, so the 1000
     * ms default is only its starting value.
     */
    private long mTimeInterval = DEFAULT_TIME_SWITCH_INTERVAL;
    /**
     * 当前显示数据在数据源中的索引号
     */
    private int mCurrentIndex = 0;
    /**
     * 当前显示公告
     */
    private String curNotice;

    /**
     * 数据源
     */
    private List<String> mData;
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that constructs the
     * view.
     */
    private Handler mSwitchHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The modulo wraps the index: with three notices, messages show entries 0, 1, 2, 0, 1
            // and so on. With one notice, it is shown once and no further message is sent.
            int position = mCurrentIndex % mData.size();

            curNotice = mData.get(position);
            NoticesSwitcher.this.setText(mData.get(position));
            mCurrentIndex++;
            if (mData.size() > 1) {
                sendEmptyMessageDelayed(0, mTimeInterval);
            }
        }
    };

    public NoticesSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setFactory(this);

    }


    public NoticesSwitcher setInAnimation(int id) {
        setInAnimation(AnimationUtils.loadAnimation(mContext, id));
        return this;
    }


    public NoticesSwitcher setOutAnimation(int id) {
        setOutAnimation(AnimationUtils.loadAnimation(mContext, id));
        return this;
    }


    public NoticesSwitcher bindData(List<String> notices) {
        this.mData = notices;
        return this;
    }

    public void startSwitch(long timeInterval) {
        this.mTimeInterval = timeInterval;
        // Pending messages are removed first, so repeated calls never run two timer chains at
        // once. The first notice is shown immediately, not after the interval.
        mSwitchHandler.removeMessages(0);
        if (mData != null && mData.size() > 0) {
            mSwitchHandler.sendEmptyMessage(0);
        } else {
            // A null or empty list is rejected, because the handler takes the index modulo its
            // size.
            throw new RuntimeException("data is empty");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view is gone, so its pending switch is dropped with it.
        mSwitchHandler.removeMessages(0);
    }

    /**
     * setFactory calls this to build the switcher's two alternating views. TextSwitcher accepts
     * only TextView children, so the inflated layout's root must be a TextView.
     */
    @Override
    public View makeView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.marqueeview_item, null);
        view.findViewById(R.id.text1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                String notice = curNotice;
            }
        });

        return view;
    }
}
