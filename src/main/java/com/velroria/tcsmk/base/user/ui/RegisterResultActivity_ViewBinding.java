/*
 * Binds RegisterResultActivity's title bar, text and confirm button from a root view and forwards
 * confirm clicks to onViewClicked. The confirm view is kept here so unbind can remove its listener
 * after clearing the activity's fields.
 */
package com.velroria.tcsmk.base.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class RegisterResultActivity_ViewBinding implements Unbinder {
  private RegisterResultActivity target;

  private View comfirView;

  public RegisterResultActivity_ViewBinding(RegisterResultActivity target) {
    // The decor view is the lookup root, so this constructor needs the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterResultActivity_ViewBinding(final RegisterResultActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    comfirView = view;
    // The handler discards the clicked view, because this activity's onViewClicked takes no
    // parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterResultActivity target = this.target;
    // A second call throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.text = null;
    target.comfir = null;

    // Only the confirm listener is removed here; the back action that initData sets on the title
    // bar is not touched.
    comfirView.setOnClickListener(null);
    comfirView = null;
  }
}
