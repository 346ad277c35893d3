// Stands in for MZBannerView's holder.MZHolderCreator (not served): makes a holder per page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
