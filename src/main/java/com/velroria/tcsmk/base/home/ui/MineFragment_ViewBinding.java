/*
 * Connects MineFragment's avatar, nick and phone views and its four clickable rows to views found
 * by id under the given root, and sends every row click to onViewClicked. The row views are also
 * kept in this object, so unbind can remove the listener from each one before dropping the
 * references. There is only a constructor taking a root view, since a fragment has no window of
 * its own to search.
 */
package com.velroria.tcsmk.base.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View rlUserView;
  private View rlSafeView;
  private View rlPaySettingView;
  private View rlVersionView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // One debouncing listener instance serves all four rows, and onViewClicked tells them apart by
    // view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // The lookup is split into findRequiredView and castView, so the raw view can be kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'rlUser' and method 'onViewClicked'");
    target.rlUser = Utils.castView(view, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    rlUserView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.rl_safe, "field 'rlSafe' and method 'onViewClicked'");
    target.rlSafe = Utils.castView(view, R.id.rl_safe, "field 'rlSafe'", RelativeLayout.class);
    rlSafeView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.rl_pay_setting, "field 'rlPaySetting' and method 'onViewClicked'");
    target.rlPaySetting = Utils.castView(view, R.id.rl_pay_setting, "field 'rlPaySetting'", RelativeLayout.class);
    rlPaySettingView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    rlVersionView = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nick = null;
    target.phone = null;
    target.rlUser = null;
    target.rlSafe = null;
    target.rlPaySetting = null;
    target.rlVersion = null;

    // Listeners are cleared before the view references are dropped, so the views stop calling into
    // the released fragment.
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    rlSafeView.setOnClickListener(null);
    rlSafeView = null;
    rlPaySettingView.setOnClickListener(null);
    rlPaySettingView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
  }
}
