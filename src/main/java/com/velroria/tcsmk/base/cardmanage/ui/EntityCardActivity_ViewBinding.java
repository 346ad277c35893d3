/*
 * Connects EntityCardActivity's view fields and its onClicks handler to the views of a layout. The
 * one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * constructor finds each id, casts it, and stores it on the target. For tv_card_type_2,
 * tv_card_type_3 and tv_send it also keeps the view and installs a DebouncingOnClickListener that
 * forwards to target.onClicks. unbind undoes all of this and may run only once.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class EntityCardActivity_ViewBinding implements Unbinder {
  private EntityCardActivity target;

  private View viewTvCardType2;
  private View viewTvCardType3;
  private View viewTvSend;

  /**
   * The lookup runs against the decor view, so the activity's content view must already be set. A
   * required id that is not found makes the lookup fail.
   */
  public EntityCardActivity_ViewBinding(EntityCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntityCardActivity_ViewBinding(EntityCardActivity target, View source) {
    this.target = target;

    // Reused for each clickable id. Those ids need both the typed field on the target and a saved
    // reference so unbind can remove the listener.
    View view;
    target.ll_yz = Utils.findRequiredViewAsType(source, R.id.ll_yz, "field 'll_yz'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_certno = Utils.findRequiredViewAsType(source, R.id.tv_certno, "field 'tv_certno'", TextView.class);
    // The description names both the field and the click method, so a failed lookup says what
    // depended on this id.
    view = Utils.findRequiredView(source, R.id.tv_card_type_2, "field 'tv_card_type_2' and method 'onClicks'");
    target.tv_card_type_2 = Utils.castView(view, R.id.tv_card_type_2, "field 'tv_card_type_2'", TextView.class);
    viewTvCardType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_type_3, "field 'tv_card_type_3' and method 'onClicks'");
    target.tv_card_type_3 = Utils.castView(view, R.id.tv_card_type_3, "field 'tv_card_type_3'", TextView.class);
    viewTvCardType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.rgAgree = Utils.findRequiredViewAsType(source, R.id.rgAgree, "field 'rgAgree'", RadioGroup.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rbYes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", RadioButton.class);
    target.rgyz = Utils.findRequiredViewAsType(source, R.id.rgyz, "field 'rgyz'", RadioGroup.class);
    target.rbyzYes = Utils.findRequiredViewAsType(source, R.id.rbyzYes, "field 'rbyzYes'", RadioButton.class);
    target.rbyzNo = Utils.findRequiredViewAsType(source, R.id.rbyzNo, "field 'rbyzNo'", RadioButton.class);
    target.et_yz_address = Utils.findRequiredViewAsType(source, R.id.et_yz_address, "field 'et_yz_address'", EditText.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // tv_send has no field on the target, only the click method. viewTvSend is the only reference
    // kept to it.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClicks'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    EntityCardActivity target = this.target;
    // this.target is cleared before any field is touched, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_yz = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_certno = null;
    target.tv_card_type_2 = null;
    target.tv_card_type_3 = null;
    target.et_address = null;
    target.rgAgree = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rgyz = null;
    target.rbyzYes = null;
    target.rbyzNo = null;
    target.et_yz_address = null;
    target.tv_desc = null;

    // Removing the listeners drops their references to the activity, which they hold through
    // target.
    viewTvCardType2.setOnClickListener(null);
    viewTvCardType2 = null;
    viewTvCardType3.setOnClickListener(null);
    viewTvCardType3 = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
