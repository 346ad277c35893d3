/*
 * Fills ApplyCardScuessActivity's title bar, text and button fields from a root view and forwards
 * button taps to onViewClicked(). A missing or mistyped view fails at construction. unbind()
 * clears the fields and listener and can run only once.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class ApplyCardScuessActivity_ViewBinding implements Unbinder {
  private ApplyCardScuessActivity target;

  private View viewBut;

  public ApplyCardScuessActivity_ViewBinding(ApplyCardScuessActivity target) {
    // The decor view covers the whole window, so any id in the content layout is found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCardScuessActivity_ViewBinding(final ApplyCardScuessActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'onViewClicked'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    viewBut = view;
    // Debounced so rapid repeated taps on the button collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyCardScuessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call throws instead of nulling them twice.
    this.target = null;

    target.titleBar = null;
    target.text = null;
    target.but = null;

    // Detaching the listener releases the inner class that holds the activity.
    viewBut.setOnClickListener(null);
    viewBut = null;
  }
}
