// Stands in for XUI's adapter.recyclerview.RecyclerViewHolder (not served).
package com.xuexiang.xui.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Looks the view up with findViewById on every call, where XUI's holder caches views by id.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public RecyclerViewHolder text(int id, CharSequence value) {
        ((TextView) itemView.findViewById(id)).setText(value);
        return this;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);
    }
}
