/*
 * Connects SchoolCardRechargeActivity to its layout. It fills the title bar, image, card-number
 * and confirm fields and routes confirm clicks to the activity's no-argument onClick. unbind
 * clears the fields and the listener, and it throws if called a second time.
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

public class SchoolCardRechargeActivity_ViewBinding implements Unbinder {
  private SchoolCardRechargeActivity target;

  /**
   * Kept separately so that unbind can still remove the confirm listener after the activity's
   * confirm field is nulled.
   */
  private View viewConfirm;

  public SchoolCardRechargeActivity_ViewBinding(SchoolCardRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolCardRechargeActivity_ViewBinding(final SchoolCardRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    viewConfirm = view;
    // Debouncing lets a quick double tap reach onClick once, which matters because each accepted
    // click shows a loading dialog and starts the web page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolCardRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.img = null;
    target.cardNo = null;
    target.confirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
