/*
 * Binds ChangePayPwdActivity's title bar, three password fields, reset link and confirm button
 * from a root view. Five of these views get a debouncing click listener that forwards the tapped
 * view to onViewClicked(View). The password fields take clicks as well, because the activity opens
 * its secure keyboard for whichever field was tapped. Each clickable view is also saved in this
 * binding, so unbind() can remove its listener after the activity's fields are set to null;
 * unbind() throws if the binding was already cleared.
 */
package com.velroria.tcsmk.base.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class ChangePayPwdActivity_ViewBinding implements Unbinder {
  private ChangePayPwdActivity target;

  private View oldPwdClick;
  private View newPwdClick;
  private View oldPwd2Click;
  private View resetClick;
  private View comfirClick;

  /**
   * Searches from the decor view, so setContentView must have run first.
   */
  public ChangePayPwdActivity_ViewBinding(ChangePayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePayPwdActivity_ViewBinding(final ChangePayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    // If the id is missing from the layout, findRequiredView throws with this description;
    // castView throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.old_pwd, "field 'oldPwd' and method 'onViewClicked'");
    target.oldPwd = Utils.castView(view, R.id.old_pwd, "field 'oldPwd'", EditText.class);
    oldPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners forward the same way; the activity's switch on the view id picks the
        // action.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_pwd, "field 'newPwd' and method 'onViewClicked'");
    target.newPwd = Utils.castView(view, R.id.new_pwd, "field 'newPwd'", EditText.class);
    newPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.old_pwd2, "field 'oldPwd2' and method 'onViewClicked'");
    target.oldPwd2 = Utils.castView(view, R.id.old_pwd2, "field 'oldPwd2'", EditText.class);
    oldPwd2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    resetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    comfirClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this.target to null before anything else makes any later call fail the check above.
    this.target = null;

    target.titleBar = null;
    target.oldPwd = null;
    target.newPwd = null;
    target.oldPwd2 = null;
    target.reset = null;
    target.comfir = null;

    // Detaching the listeners removes the views' link to the activity held by each anonymous
    // listener.
    oldPwdClick.setOnClickListener(null);
    oldPwdClick = null;
    newPwdClick.setOnClickListener(null);
    newPwdClick = null;
    oldPwd2Click.setOnClickListener(null);
    oldPwd2Click = null;
    resetClick.setOnClickListener(null);
    resetClick = null;
    comfirClick.setOnClickListener(null);
    comfirClick = null;
  }
}
