/*
 * Fills PaySettingEditActivity.recyclerView from the layout and sets it back to null in unbind.
 * The view is looked up in the window's decor view.
 */
package com.velroria.tcsmk.base.user.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class PaySettingEditActivity_ViewBinding implements Unbinder {
    private PaySettingEditActivity target;

    public PaySettingEditActivity_ViewBinding(PaySettingEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySettingEditActivity_ViewBinding(PaySettingEditActivity target, View source) {
        this.target = target;

        // Fails at bind time if recyclerView is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PaySettingEditActivity target = this.target;
        // A second call to unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
