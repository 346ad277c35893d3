/*
 * Binds the unbind-result screen's logo, two text views and two buttons from the view tree, and
 * sends clicks on both buttons to onClicks. Each button is found once and both stored in the
 * activity and kept here, so unbind can strip the listeners after clearing the fields. The
 * one-argument form searches the decor view, so the content view must be set first.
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

public class DigitalMoneyResultActivity_ViewBinding implements Unbinder {
  private DigitalMoneyResultActivity target;

  /**
   * Kept so unbind can remove the listeners from the same views after the activity fields are
   * nulled.
   */
  private View viewButSend;

  private View viewButSbSend;

  public DigitalMoneyResultActivity_ViewBinding(DigitalMoneyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DigitalMoneyResultActivity_ViewBinding(final DigitalMoneyResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Required lookup: a missing but_send id or a non-Button view throws here while binding.
    view = Utils.findRequiredView(source, R.id.but_send, "field 'butSend' and method 'onClicks'");
    target.butSend = Utils.castView(view, R.id.but_send, "field 'butSend'", Button.class);
    viewButSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    // Bound like but_send; onClicks decides by view id which action runs.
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
    DigitalMoneyResultActivity target = this.target;
    // A second unbind throws instead of dereferencing the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvContent = null;
    target.tvDesc = null;
    target.butSend = null;
    target.butSbSend = null;

    // Clearing the listeners drops the anonymous listeners' hold on the activity.
    viewButSend.setOnClickListener(null);
    viewButSend = null;
    viewButSbSend.setOnClickListener(null);
    viewButSbSend = null;
  }
}
