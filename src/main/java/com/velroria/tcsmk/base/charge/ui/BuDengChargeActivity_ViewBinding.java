/*
 * Binds BuDengChargeActivity's view fields to the views with the matching layout ids, and sends
 * clicks on the select-card and confirm views to the activity's onViewClicked. The clickable views
 * are kept in fields so that unbind can remove their listeners after it clears the activity's
 * fields.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class BuDengChargeActivity_ViewBinding implements Unbinder {
  private BuDengChargeActivity target;

  private View selectCardView;

  private View comfirView;

  public BuDengChargeActivity_ViewBinding(BuDengChargeActivity target) {
    // Searches the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BuDengChargeActivity_ViewBinding(final BuDengChargeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", TextView.class);
    View view;
    // The view is looked up once, then cast for the field and kept for its click listener.
    view = Utils.findRequiredView(source, R.id.select_card, "field 'selectCard' and method 'onViewClicked'");
    target.selectCard = Utils.castView(view, R.id.select_card, "field 'selectCard'", TextView.class);
    selectCardView = view;
    // Clicks are debounced before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.amt = Utils.findRequiredViewAsType(source, R.id.amt, "field 'amt'", RecyclerView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.editAmt = Utils.findRequiredViewAsType(source, R.id.edit_amt, "field 'editAmt'", EditText.class);
    target.relativeOther = Utils.findRequiredViewAsType(source, R.id.relative_other, "field 'relativeOther'", RelativeLayout.class);
    target.payStyle = Utils.findRequiredViewAsType(source, R.id.pay_style, "field 'payStyle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    comfirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuDengChargeActivity target = this.target;
    // A second unbind fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.img = null;
    target.cardNo = null;
    target.selectCard = null;
    target.amt = null;
    target.text1 = null;
    target.text2 = null;
    target.editAmt = null;
    target.relativeOther = null;
    target.payStyle = null;
    target.comfir = null;
    target.topLine = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    selectCardView.setOnClickListener(null);
    selectCardView = null;
    comfirView.setOnClickListener(null);
    comfirView = null;
  }
}
