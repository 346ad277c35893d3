/*
 * Connects CardListActivity's title bar, add icon, card list and container to its layout views and
 * forwards clicks on the add icon to onViewClicked. Each lookup throws if its id is missing or has
 * another type. unbind nulls the four fields, detaches the add icon's listener and throws if run
 * twice.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class CardListActivity_ViewBinding implements Unbinder {
  private CardListActivity target;

  /**
   * Kept so unbind can remove the listener after target.add has been nulled.
   */
  private View addView;

  public CardListActivity_ViewBinding(CardListActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CardListActivity_ViewBinding(final CardListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    View view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    addView = view;
    // Debounced, so taps in quick succession reach onViewClicked once; this works alongside the
    // isShowing guard in showPupwindow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.add = null;
    target.rvNews = null;
    target.father = null;

    // Removing the listener drops its captured reference to the activity.
    addView.setOnClickListener(null);
    addView = null;
  }
}
