/*
 * Binds MainActivity's views: the constructor looks up each id under the source view and assigns
 * the activity's annotated fields, then attaches debounced click listeners to the three tab labels
 * that forward to onViewClicked. The three clickable views are also kept here so unbind can remove
 * their listeners after clearing the activity's fields.
 */
package com.velroria.tcsmk.base.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeView;

  private View lifeView;

  private View userView;

  /**
   * Uses the window's decor view as the root, so it must run after the layout is set; otherwise
   * the required-view lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", FrameLayout.class);
    View view;
    // The description text goes into the error thrown when the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    homeView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_life, "field 'tvLife' and method 'onViewClicked'");
    target.tvLife = Utils.castView(view, R.id.tv_life, "field 'tvLife'", TextView.class);
    lifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onViewClicked'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding may happen only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.tvHome = null;
    target.tvLife = null;
    target.tvUser = null;
    target.llFoot = null;

    // Removing the listeners drops their references to the activity.
    homeView.setOnClickListener(null);
    homeView = null;
    lifeView.setOnClickListener(null);
    lifeView = null;
    userView.setOnClickListener(null);
    userView = null;
  }
}
