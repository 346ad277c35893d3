// Stands in for XUI's sticky.StickyItemDecoration (not served): on every draw of a linear list,
// pins in the container the last header (row of the given view type) at or above the first visible
// row, and lets the next header push it up. A data change makes it pin (and report) afresh.
package com.xuexiang.xui.adapter.recyclerview.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer container;
    private final int headViewType;
    private RecyclerView.Adapter observed;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            container.reset();
        }
    };

    public StickyItemDecoration(StickyHeadContainer container, int headViewType) {
        this.container = container;
        this.headViewType = headViewType;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        if (adapter != observed) {
            if (observed != null) {
                observed.unregisterAdapterDataObserver(observer);
            }
            observed = adapter;
            adapter.registerAdapterDataObserver(observer);
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int head = first;
        while (head >= 0 && adapter.getItemViewType(head) != headViewType) {
            head--;
        }
        if (first < 0 || head < 0) {
            container.reset();
            return;
        }
        container.onDataChange(head);
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > first && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == headViewType && child.getTop() < container.getHeight()) {
                offset = child.getTop() - container.getHeight();
                break;
            }
        }
        container.scrollChild(offset);
    }
}
