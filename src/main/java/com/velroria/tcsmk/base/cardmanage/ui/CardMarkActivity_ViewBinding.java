/*
 * Attaches a click listener to the tv_next view that forwards to CardMarkActivity.onClicks, and
 * removes it on unbind. The debouncing listener collapses rapid repeated taps into one call.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class CardMarkActivity_ViewBinding implements Unbinder {
  private CardMarkActivity target;

  /**
   * Kept only so unbind can detach the listener from the same view.
   */
  private View tvNextView;

  public CardMarkActivity_ViewBinding(CardMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardMarkActivity_ViewBinding(final CardMarkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClicks'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws before touching tvNextView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
