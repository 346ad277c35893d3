/*
 * Binds the charge screen's views to fields of a CodeChargeActivity and routes two clickable views
 * to its onViewClicked. The constructor finds each view by id under a root view, casts it and
 * stores it in the activity. It also keeps the two clickable views so that unbind can detach their
 * listeners. unbind is meant to run once; after it, every bound field is null.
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

public class CodeChargeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null marks the binding as
   * cleared.
   */
  private CodeChargeActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the select_card view.
   */
  private View selectCardView;

  private View comfirView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the activity's whole
   * layout.
   */
  public CodeChargeActivity_ViewBinding(CodeChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeChargeActivity_ViewBinding(final CodeChargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing under source
    // or the view has a different type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_card, "field 'selectCard' and method 'onViewClicked'");
    target.selectCard = Utils.castView(view, R.id.select_card, "field 'selectCard'", TextView.class);
    selectCardView = view;
    // Both clickable views call the same onViewClicked, so the activity must tell them apart by
    // the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amt = Utils.findRequiredViewAsType(source, R.id.amt, "field 'amt'", RecyclerView.class);
    target.editAmt = Utils.findRequiredViewAsType(source, R.id.edit_amt, "field 'editAmt'", EditText.class);
    target.payStyle = Utils.findRequiredViewAsType(source, R.id.pay_style, "field 'payStyle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.comfir, "field 'comfir' and method 'onViewClicked'");
    target.comfir = Utils.castView(view, R.id.comfir, "field 'comfir'", Button.class);
    comfirView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // on comfir gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.relativeOther = Utils.findRequiredViewAsType(source, R.id.relative_other, "field 'relativeOther'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CodeChargeActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.cardNo = null;
    target.selectCard = null;
    target.amt = null;
    target.editAmt = null;
    target.payStyle = null;
    target.comfir = null;
    target.topLine = null;
    target.titleBar = null;
    target.relativeOther = null;

    // The listeners are removed because they capture the activity and would otherwise stay
    // attached to the views.
    selectCardView.setOnClickListener(null);
    selectCardView = null;
    comfirView.setOnClickListener(null);
    comfirView = null;
  }
}
