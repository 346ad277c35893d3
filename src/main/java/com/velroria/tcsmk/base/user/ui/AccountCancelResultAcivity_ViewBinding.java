/*
 * Connects AccountCancelResultAcivity's title bar and confirm button to the activity's fields.
 * Confirm taps go through a debouncing listener to onViewClicked. The one-argument constructor
 * searches the activity's decor view. unbind clears the fields and the listener, and it may be
 * called only once; a second call throws.
 */
package com.velroria.tcsmk.base.user.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class AccountCancelResultAcivity_ViewBinding implements Unbinder {
  private AccountCancelResultAcivity target;

  private View comfirClickView;

  public AccountCancelResultAcivity_ViewBinding(AccountCancelResultAcivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountCancelResultAcivity_ViewBinding(final AccountCancelResultAcivity target, View source
      ) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    // Kept apart from target.comfir because unbind nulls that field before it detaches the
    // listener.
    comfirClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancelResultAcivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.comfir = null;

    comfirClickView.setOnClickListener(null);
    comfirClickView = null;
  }
}
