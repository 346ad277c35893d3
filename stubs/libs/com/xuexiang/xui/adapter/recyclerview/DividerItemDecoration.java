// Stands in for XUI's adapter.recyclerview.DividerItemDecoration (not served): a gap of the given
// height after each row (orientation 1 = vertical list) or column (0), drawn with the theme's divider.
package com.xuexiang.xui.adapter.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerHeight;
    private final Drawable divider;

    public DividerItemDecoration(Context context, int orientation, int dividerHeight) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || dividerHeight <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                divider.setBounds(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + dividerHeight);
            } else {
                divider.setBounds(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + dividerHeight, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
