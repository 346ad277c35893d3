// Stands in for XUI's sticky.StickyHeadContainer (not served): holds the pinned header view that a
// StickyItemDecoration fills and shifts, and tells its listener which header is pinned.
package com.xuexiang.xui.adapter.recyclerview.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeadContainer extends FrameLayout {
    private int dataPosition = -1;
    private OnStickyPositionChangedListener listener;

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStickyPositionChangedListener(OnStickyPositionChangedListener listener) {
        this.listener = listener;
    }

    /** Pins the header at the adapter position. */
    public void onDataChange(int position) {
        if (position != dataPosition) {
            dataPosition = position;
            if (listener != null) {
                listener.onPositionChanged(position);
            }
        }
    }

    /** Moves the pinned header up by -offset while the next header pushes it out. */
    public void scrollChild(int offset) {
        setTranslationY(offset);
    }

    /** No header is above the first row. */
    public void reset() {
        dataPosition = -1;
        setTranslationY(0);
    }

    public interface OnStickyPositionChangedListener {
        void onPositionChanged(int position);
    }
}
