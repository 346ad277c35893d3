/*
 * Fills BoundCardActivity's title bar, card number input, two text views and bound button from a
 * root view, and sends taps on the button to onClick(). Each lookup throws at construction when
 * its id is missing or belongs to another view type, naming the field in the message. unbind()
 * nulls all five fields, removes the listener and throws if called again.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class BoundCardActivity_ViewBinding implements Unbinder {
  private BoundCardActivity target;

  /**
   * Held separately because unbind() nulls target.btBound before detaching the listener.
   */
  private View viewBtBound;

  public BoundCardActivity_ViewBinding(BoundCardActivity target) {
    // Binding against the decor view means the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BoundCardActivity_ViewBinding(final BoundCardActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.bt_bound, "field 'btBound' and method 'onClick'");
    target.btBound = Utils.castView(view, R.id.bt_bound, "field 'btBound'", Button.class);
    viewBtBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BoundCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etCardNo = null;
    target.tvCardNo = null;
    target.tvId = null;
    target.btBound = null;

    // Removing the listener drops its reference to the activity, which it holds through the final
    // target.
    viewBtBound.setOnClickListener(null);
    viewBtBound = null;
  }
}
