/*
 * Wires CardListActivity's title bar, list, line and refresh-layout fields to views found by id
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Each lookup fails if the id is absent or the view is
 * of another class, so the layout must keep these ids and types.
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

public class CardListActivity_ViewBinding implements Unbinder {
  private CardListActivity target;

  public CardListActivity_ViewBinding(CardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardListActivity_ViewBinding(CardListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardListActivity target = this.target;
    // unbind works once: the target reference is cleared first, so a second call hits this check
    // and throws, and the nulled fields stop the activity holding its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.list = null;
    target.line = null;
    target.refreshLayout = null;
  }
}
