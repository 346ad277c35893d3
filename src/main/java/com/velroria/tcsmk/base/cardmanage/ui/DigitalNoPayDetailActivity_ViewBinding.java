/*
 * Binds the title bar, icon, name, number and time views plus the confirm button of
 * DigitalNoPayDetailActivity into its fields. It routes confirm-button clicks to onViewClicked,
 * and unbind nulls every field and detaches that listener. Binding must happen after the layout is
 * inflated, because findRequiredView throws when an id is missing.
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

public class DigitalNoPayDetailActivity_ViewBinding implements Unbinder {
  private DigitalNoPayDetailActivity target;

  /**
   * Held separately so unbind can still reach the button after target.comfir has been set to null.
   */
  private View comfirView;

  public DigitalNoPayDetailActivity_ViewBinding(DigitalNoPayDetailActivity target) {
    // Uses the decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DigitalNoPayDetailActivity_ViewBinding(final DigitalNoPayDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Fetched as a plain View first so the same reference can be cast into the field and also keep
    // the click listener.
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    comfirView = view;
    // The debouncing wrapper drops rapid repeat taps, so one tap opens only one confirmation
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DigitalNoPayDetailActivity target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgBg = null;
    target.tvName = null;
    target.tvNo = null;
    target.tvTime = null;
    target.comfir = null;

    // The listener is detached last, after every field is cleared, so the button no longer holds
    // the activity.
    comfirView.setOnClickListener(null);
    comfirView = null;
  }
}
