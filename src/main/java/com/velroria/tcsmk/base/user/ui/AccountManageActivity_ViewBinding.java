/*
 * Connects the account screen's layout to AccountManageActivity. The constructor looks up each
 * required view under a root view and stores it in the activity's fields. Five of those views get
 * a debouncing click listener that forwards the clicked view to the activity's single
 * onViewClicked(View) handler. The binding keeps its own references to those five views, so
 * unbind() can detach their listeners after the activity's fields have been cleared. It must be
 * built after the layout is inflated, because every lookup is required, and unbind() may run only
 * once per binding.
 */
package com.velroria.tcsmk.base.user.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  private View headImgClick;
  private View nickClick;
  private View changePhoneClick;
  private View cancelAccoutClick;
  private View checkoutClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    // Fetched as a plain View first because the same view serves both the field and the click
    // listener; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
    target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", ImageView.class);
    // Kept here because unbind() sets target.headImg to null before the listener is removed.
    headImgClick = view;
    // Every listener passes the clicked view, so the activity tells the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick, "field 'nick' and method 'onViewClicked'");
    target.nick = Utils.castView(view, R.id.nick, "field 'nick'", TextView.class);
    nickClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_phone, "field 'changePhone' and method 'onViewClicked'");
    target.changePhone = Utils.castView(view, R.id.change_phone, "field 'changePhone'", RelativeLayout.class);
    changePhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_accout, "field 'cancelAccout' and method 'onViewClicked'");
    target.cancelAccout = Utils.castView(view, R.id.cancel_accout, "field 'cancelAccout'", RelativeLayout.class);
    cancelAccoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkout, "field 'checkout' and method 'onViewClicked'");
    target.checkout = Utils.castView(view, R.id.checkout, "field 'checkout'", TextView.class);
    checkoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeat call to unbind() throw IllegalStateException.
    AccountManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.headImg = null;
    target.nick = null;
    target.phone = null;
    target.changePhone = null;
    target.cancelAccout = null;
    target.checkout = null;

    // Removing the listeners drops the views' link to the activity held by each anonymous
    // listener.
    headImgClick.setOnClickListener(null);
    headImgClick = null;
    nickClick.setOnClickListener(null);
    nickClick = null;
    changePhoneClick.setOnClickListener(null);
    changePhoneClick = null;
    cancelAccoutClick.setOnClickListener(null);
    cancelAccoutClick = null;
    checkoutClick.setOnClickListener(null);
    checkoutClick = null;
  }
}
