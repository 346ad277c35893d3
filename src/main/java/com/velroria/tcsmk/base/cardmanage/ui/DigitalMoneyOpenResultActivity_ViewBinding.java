/*
 * Binds the open-result screen's logo, two text views and two buttons from the view tree, and
 * forwards clicks on both buttons to onClicks. Each button view is looked up once, stored as an
 * activity field and also kept privately, so unbind can clear its listener after the fields are
 * nulled. The one-argument constructor uses the decor view and needs the content view already set.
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

public class DigitalMoneyOpenResultActivity_ViewBinding implements Unbinder {
  private DigitalMoneyOpenResultActivity target;

  /**
   * The private copies outlive the nulled activity fields and are what unbind uses to remove the
   * listeners.
   */
  private View viewButSend;

  private View viewButSbSend;

  public DigitalMoneyOpenResultActivity_ViewBinding(DigitalMoneyOpenResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DigitalMoneyOpenResultActivity_ViewBinding(final DigitalMoneyOpenResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The lookup fails if but_send is missing, and castView fails if it is not a Button.
    view = Utils.findRequiredView(source, R.id.but_send, "field 'butSend' and method 'onClicks'");
    target.butSend = Utils.castView(view, R.id.but_send, "field 'butSend'", Button.class);
    viewButSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    // Bound the same way as but_send; both go to one onClicks method, which checks the id.
    view = Utils.findRequiredView(source, R.id.but_sb_send, "field 'butSbSend' and method 'onClicks'");
    target.butSbSend = Utils.castView(view, R.id.but_sb_send, "field 'butSbSend'", Button.class);
    viewButSbSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    DigitalMoneyOpenResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvContent = null;
    target.tvDesc = null;
    target.butSend = null;
    target.butSbSend = null;

    // Detaching the listeners keeps the views from holding the activity through the anonymous
    // listeners.
    viewButSend.setOnClickListener(null);
    viewButSend = null;
    viewButSbSend.setOnClickListener(null);
    viewButSbSend = null;
  }
}
