/*
 * Wires the success screen's only button, but, to onClicks through a debouncing listener, and
 * removes that listener in unbind. No view fields are bound, so only the clicked view is stored.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class EntityCardSuccessActivity_ViewBinding implements Unbinder {
  private EntityCardSuccessActivity target;

  private View butView;

  public EntityCardSuccessActivity_ViewBinding(EntityCardSuccessActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public EntityCardSuccessActivity_ViewBinding(EntityCardSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.but, "method 'onClicks'");
    butView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EntityCardSuccessActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Detaching the listener releases the activity reference held by the click handler.
    butView.setOnClickListener(null);
    butView = null;
  }
}
