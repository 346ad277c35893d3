/*
 * Binds CancelCardActivity's views into its fields and wires both cancel buttons to its
 * onViewClicked. It keeps the two button views so that unbind can detach their listeners as well
 * as null the fields.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class CancelCardActivity_ViewBinding implements Unbinder {
  private CancelCardActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View butView;

  private View but2View;

  public CancelCardActivity_ViewBinding(CancelCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelCardActivity_ViewBinding(final CancelCardActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'cardImg'", ImageView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'onViewClicked'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    butView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one fast double tap does not start
    // two keyboards or two deductions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons call the same method, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'onViewClicked'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    but2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelCardActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.cardImg = null;
    target.balance = null;
    target.line = null;
    target.but = null;
    target.but2 = null;
    target.cardName = null;
    target.cardNo = null;

    // Removes the listeners so that the views no longer hold the activity through the anonymous
    // listeners.
    butView.setOnClickListener(null);
    butView = null;
    but2View.setOnClickListener(null);
    but2View = null;
  }
}
