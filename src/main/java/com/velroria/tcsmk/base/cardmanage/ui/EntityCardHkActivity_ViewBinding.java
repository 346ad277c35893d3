/*
 * Links EntityCardHkActivity's view fields and its onClicks handler to views found under a source
 * view, and undoes those links in unbind. The constructor looks up each id as a required view and
 * casts it to the field's type. Each of the three clickable views gets a debouncing listener that
 * forwards to onClicks and is kept in a private field. unbind uses those fields to clear the
 * listeners, then nulls the activity's view fields. The target is cleared on the first unbind, so
 * a second call throws.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class EntityCardHkActivity_ViewBinding implements Unbinder {
  private EntityCardHkActivity target;

  private View tvCardType2View;

  private View tvCardType3View;

  private View tvSendView;

  /**
   * Uses the activity's decor view as the root, so any view in its content layout can be found.
   */
  public EntityCardHkActivity_ViewBinding(EntityCardHkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntityCardHkActivity_ViewBinding(final EntityCardHkActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_certno = Utils.findRequiredViewAsType(source, R.id.tv_certno, "field 'tv_certno'", TextView.class);
    View view;
    // tv_card_type_2 is both a bound field and a click source, so it is looked up once, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_card_type_2, "field 'tv_card_type_2' and method 'onClicks'");
    target.tv_card_type_2 = Utils.castView(view, R.id.tv_card_type_2, "field 'tv_card_type_2'", TextView.class);
    tvCardType2View = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the previous
    // click has been handled, then calls onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_type_3, "field 'tv_card_type_3' and method 'onClicks'");
    target.tv_card_type_3 = Utils.castView(view, R.id.tv_card_type_3, "field 'tv_card_type_3'", TextView.class);
    tvCardType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.rgAgree = Utils.findRequiredViewAsType(source, R.id.rgAgree, "field 'rgAgree'", RadioGroup.class);
    target.rgyz = Utils.findRequiredViewAsType(source, R.id.rgyz, "field 'rgyz'", RadioGroup.class);
    target.ll_yz = Utils.findRequiredViewAsType(source, R.id.ll_yz, "field 'll_yz'", LinearLayout.class);
    // tv_send has only a click method and no field, so just its view reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClicks'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    EntityCardHkActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_certno = null;
    target.tv_card_type_2 = null;
    target.tv_card_type_3 = null;
    target.et_address = null;
    target.rgAgree = null;
    target.rgyz = null;
    target.ll_yz = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // onClicks.
    tvCardType2View.setOnClickListener(null);
    tvCardType2View = null;
    tvCardType3View.setOnClickListener(null);
    tvCardType3View = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
