/*
 * Connects AccountCancelMessageActivity's fields to the title bar, the four text labels, the
 * confirm button and the four row containers. It finds each one in the given view tree and writes
 * it into the activity. Confirm taps go through a debouncing listener to onViewClicked. unbind
 * nulls every field and detaches that listener. Each lookup is a required one, so a layout without
 * any of these ids fails when the binding is created, not later.
 */
package com.velroria.tcsmk.base.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class AccountCancelMessageActivity_ViewBinding implements Unbinder {
  private AccountCancelMessageActivity target;

  private View comfirClickView;

  public AccountCancelMessageActivity_ViewBinding(AccountCancelMessageActivity target) {
    // The one-argument form uses the activity window's decor view as the tree, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AccountCancelMessageActivity_ViewBinding(final AccountCancelMessageActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.cert = Utils.findRequiredViewAsType(source, R.id.cert, "field 'cert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    // Kept so unbind can clear the listener even after target.comfir has been nulled.
    comfirClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // These bindings come after the click listener is set, but all of them finish inside the
    // constructor, before initData can touch any field.
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.realtiveNick = Utils.findRequiredViewAsType(source, R.id.realtive_nick, "field 'realtiveNick'", RelativeLayout.class);
    target.realtiveName = Utils.findRequiredViewAsType(source, R.id.realtive_name, "field 'realtiveName'", RelativeLayout.class);
    target.realtivePhone = Utils.findRequiredViewAsType(source, R.id.realtive_phone, "field 'realtivePhone'", RelativeLayout.class);
    target.realtiveCert = Utils.findRequiredViewAsType(source, R.id.realtive_cert, "field 'realtiveCert'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountCancelMessageActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.name = null;
    target.phone = null;
    target.cert = null;
    target.comfir = null;
    target.nick = null;
    target.realtiveNick = null;
    target.realtiveName = null;
    target.realtivePhone = null;
    target.realtiveCert = null;

    // Removing the listener stops a late tap from calling onViewClicked on an activity whose
    // fields are null.
    comfirClickView.setOnClickListener(null);
    comfirClickView = null;
  }
}
