/*
 * Wires BuDengMainActivity's annotated fields to views in its layout and sends clicks on the
 * charge, quit and order rows to onViewClicked. The constructor finds each required view by id and
 * casts it to the field's type. It also keeps the three clickable views so that unbind can detach
 * their listeners. unbind clears every field and listener and may run only once per binding.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;
import com.youth.banner.Banner;

public class BuDengMainActivity_ViewBinding implements Unbinder {
  private BuDengMainActivity target;

  /**
   * These three are held only so unbind can remove the click listeners set here; the activity's
   * own fields are nulled separately.
   */
  private View boundChargeView;
  private View boundQuitView;
  private View boundBudengOrderView;

  public BuDengMainActivity_ViewBinding(BuDengMainActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BuDengMainActivity_ViewBinding(final BuDengMainActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: it holds the raw view found by id, which is then cast for the
    // field and saved for unbind.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    view = Utils.findRequiredView(source, R.id.charge, "field 'charge' and method 'onViewClicked'");
    target.charge = Utils.castView(view, R.id.charge, "field 'charge'", RelativeLayout.class);
    boundChargeView = view;
    // The debouncing listener forwards the clicked view to onViewClicked, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'onViewClicked'");
    target.quit = Utils.castView(view, R.id.quit, "field 'quit'", RelativeLayout.class);
    boundQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.budeng_order, "field 'budengOrder' and method 'onViewClicked'");
    target.budengOrder = Utils.castView(view, R.id.budeng_order, "field 'budengOrder'", RelativeLayout.class);
    boundBudengOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    BuDengMainActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.bannerTop = null;
    target.charge = null;
    target.quit = null;
    target.budengOrder = null;
    target.tvType = null;

    boundChargeView.setOnClickListener(null);
    boundChargeView = null;
    boundQuitView.setOnClickListener(null);
    boundQuitView = null;
    boundBudengOrderView.setOnClickListener(null);
    boundBudengOrderView = null;
  }
}
