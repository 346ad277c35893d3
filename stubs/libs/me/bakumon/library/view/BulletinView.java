// Stands in for BulletinView (not served): a ViewFlipper showing the adapter's lines in turn every
// 3 s and reporting a tap with the line's position.
package me.bakumon.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import me.bakumon.library.adapter.BulletinAdapter;

public class BulletinView extends ViewFlipper {
    private OnBulletinItemClickListener listener;

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setAdapter(BulletinAdapter adapter) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = adapter.getView(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBulletinItemClick(position);
                    }
                }
            });
            addView(view);
        }
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }

    public void setOnBulletinItemClickListener(OnBulletinItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnBulletinItemClickListener {
        void onBulletinItemClick(int position);
    }
}
