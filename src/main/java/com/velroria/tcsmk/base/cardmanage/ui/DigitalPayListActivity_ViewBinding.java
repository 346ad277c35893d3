/*
 * Binds the list activity's annotated fields to views found by id under a root view, and sends
 * clicks on the title and status text views to onClicks. unbind reverses every step and can run
 * only once per instance. The single-argument constructor uses the activity's decor view as that
 * root.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.adapter.recyclerview.sticky.StickyHeadContainer;

public class DigitalPayListActivity_ViewBinding implements Unbinder {
  private DigitalPayListActivity target;

  private View viewTvTitle;

  private View viewTvAction;

  public DigitalPayListActivity_ViewBinding(DigitalPayListActivity target) {
    // The decor view is searched, so the activity's layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DigitalPayListActivity_ViewBinding(final DigitalPayListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, and the quoted text names the field in that
    // error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.stickyContainer = Utils.findRequiredViewAsType(source, R.id.sticky_container, "field 'stickyContainer'", StickyHeadContainer.class);
    // tv_title is both a field and a click source, so its view is also kept in viewTvTitle for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClicks'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // DebouncingOnClickListener drops rapid repeated taps before they reach onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClicks'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    viewTvAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.smf = Utils.findRequiredViewAsType(source, R.id.smf, "field 'smf'", SmartRefreshLayout.class);
    target.layout_none = Utils.findRequiredViewAsType(source, R.id.layout_none, "field 'layout_none'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DigitalPayListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stickyContainer = null;
    target.tvTitle = null;
    target.tv_action = null;
    target.smf = null;
    target.layout_none = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click handlers.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewTvAction.setOnClickListener(null);
    viewTvAction = null;
  }
}
