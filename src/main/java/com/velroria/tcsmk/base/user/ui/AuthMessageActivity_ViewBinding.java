/*
 * Wires AuthMessageActivity's title bar, two input fields and confirm button from a root view into
 * the activity's fields, and routes debounced clicks on the button to the no-argument
 * onViewClicked(). unbind() clears those fields and detaches the listener through its own saved
 * reference. It throws if called a second time.
 */
package com.velroria.tcsmk.base.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class AuthMessageActivity_ViewBinding implements Unbinder {
  private AuthMessageActivity target;

  private View comfirClick;

  public AuthMessageActivity_ViewBinding(AuthMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthMessageActivity_ViewBinding(final AuthMessageActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.cert = Utils.findRequiredViewAsType(source, R.id.cert, "field 'cert'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    comfirClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument because this binding wires only one clickable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuthMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.name = null;
    target.cert = null;
    target.comfir = null;

    // comfirClick is used here because target.comfir has already been set to null above.
    comfirClick.setOnClickListener(null);
    comfirClick = null;
  }
}
