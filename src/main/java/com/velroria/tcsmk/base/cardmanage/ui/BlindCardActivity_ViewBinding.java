/*
 * Fills BlindCardActivity's title bar, three edit fields and confirm button from a root view, and
 * forwards confirm taps to onViewClicked(). cert is bound last, after the click listener is set;
 * any missing or mistyped id fails at construction. unbind() clears all five fields and the
 * listener and may run only once.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class BlindCardActivity_ViewBinding implements Unbinder {
  private BlindCardActivity target;

  /**
   * Only the confirm button has a listener, so it is the only view kept for unbind().
   */
  private View viewComfir;

  public BlindCardActivity_ViewBinding(BlindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlindCardActivity_ViewBinding(final BlindCardActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", EditText.class);
    target.cardMark = Utils.findRequiredViewAsType(source, R.id.card_mark, "field 'cardMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    viewComfir = view;
    // The debounced listener is a second guard alongside UsualUtils.isFastDoubleClick() in
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.cert = Utils.findRequiredViewAsType(source, R.id.cert, "field 'cert'", EditText.class);
  }

  @Override
  public void unbind() {
    BlindCardActivity target = this.target;
    // Throwing here flags a double unbind instead of failing later on a null viewComfir.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.cardNo = null;
    target.cardMark = null;
    target.comfir = null;
    target.cert = null;

    // The listener is removed through the kept view, not through target.comfir, which has just
    // been set to null.
    viewComfir.setOnClickListener(null);
    viewComfir = null;
  }
}
