/*
 * Binds DigitalMoneyActivity's list and bank number text view from the view tree, and sends taps
 * on the back image to its onClicks handler; unbind undoes both. The one-argument constructor uses
 * the window's decor view as the root, so it only finds views once the activity's content view is
 * set.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class DigitalMoneyActivity_ViewBinding implements Unbinder {
  private DigitalMoneyActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View viewImgBlack;

  public DigitalMoneyActivity_ViewBinding(DigitalMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DigitalMoneyActivity_ViewBinding(final DigitalMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must hold both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_bank_num = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tv_bank_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_black, "method 'onClicks'");
    viewImgBlack = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, across all
    // bound views, so a double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    DigitalMoneyActivity target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_bank_num = null;

    viewImgBlack.setOnClickListener(null);
    viewImgBlack = null;
  }
}
