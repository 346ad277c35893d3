/*
 * Wires the replacement screen for ButterKnife: it looks up the nine annotated view fields and
 * routes tv_send clicks to onClicks. unbind reverses this. The click goes through
 * DebouncingOnClickListener, which filters rapid repeat taps before onClicks runs.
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

public class EntityCardReplacementActivity_ViewBinding implements Unbinder {
  private EntityCardReplacementActivity target;

  private View tvSendView;

  /**
   * Uses the window's decor view as the lookup root, so it only works after the activity's content
   * view has been set.
   */
  public EntityCardReplacementActivity_ViewBinding(EntityCardReplacementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntityCardReplacementActivity_ViewBinding(EntityCardReplacementActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. A layout change therefore fails at bind time rather than later.
    target.rgAgree = Utils.findRequiredViewAsType(source, R.id.rgAgree, "field 'rgAgree'", RadioGroup.class);
    target.rgyz = Utils.findRequiredViewAsType(source, R.id.rgyz, "field 'rgyz'", RadioGroup.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_certno = Utils.findRequiredViewAsType(source, R.id.tv_certno, "field 'tv_certno'", TextView.class);
    target.et_yz_address = Utils.findRequiredViewAsType(source, R.id.et_yz_address, "field 'et_yz_address'", EditText.class);
    target.ll_yz = Utils.findRequiredViewAsType(source, R.id.ll_yz, "field 'll_yz'", LinearLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClicks'");
    // The send view is kept so unbind can remove its listener.
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    EntityCardReplacementActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgAgree = null;
    target.rgyz = null;
    target.et_address = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_certno = null;
    target.et_yz_address = null;
    target.ll_yz = null;
    target.tv_desc = null;

    // Clearing the listener drops the listener's reference to the activity.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
