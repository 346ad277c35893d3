/*
 * Binds RefundListActivity's title bar, list, refresh layout and root layout to views found under
 * the given root, or under the window's decor view for the one-argument constructor; no click
 * handlers are attached. Each lookup throws if the id is missing or the view has another type.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * desc   :退款列表
 */

public class RefundListActivity_ViewBinding implements Unbinder {
    private RefundListActivity target;

    public RefundListActivity_ViewBinding(RefundListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefundListActivity_ViewBinding(RefundListActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.fatherLine = Utils.findRequiredViewAsType(source, R.id.father_line, "field 'fatherLine'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RefundListActivity target = this.target;
        // unbind can run only once; a second call throws, and after the first the activity's four
        // view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvList = null;
        target.refresh = null;
        target.fatherLine = null;
    }
}
