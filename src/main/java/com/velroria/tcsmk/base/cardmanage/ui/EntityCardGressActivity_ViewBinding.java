/*
 * Connects the views of a layout to eighteen fields of an EntityCardGressActivity and routes six
 * views' clicks to its onClicks method. Views are found from the given root, or from the window's
 * decor view when only the activity is passed. Plain views are found and type-checked in one step.
 * Each clickable view is found, cast to Button when it also has a field, saved, and given a
 * DebouncingOnClickListener that forwards to target.onClicks. unbind clears every field, removes
 * the six listeners, and refuses a second call.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class EntityCardGressActivity_ViewBinding implements Unbinder {
  private EntityCardGressActivity target;

  /**
   * The six clicked views are kept only so that unbind can detach their listeners.
   */
  private View viewButCxsq;
  private View viewButWc;
  private View viewButMoney;
  private View viewButRefHk;
  private View viewButRef;
  private View viewTvFz;

  /**
   * The decor view as root requires the activity's content view to be set before this runs.
   */
  public EntityCardGressActivity_ViewBinding(EntityCardGressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntityCardGressActivity_ViewBinding(EntityCardGressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. A missing id or wrong view type fails,
    // with the field description in the message.
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    // Buttons that are both a field and a click source are found once, then cast and saved. That
    // way one view object serves the field, the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.but_cxsq, "field 'but_cxsq' and method 'onClicks'");
    target.but_cxsq = Utils.castView(view, R.id.but_cxsq, "field 'but_cxsq'", Button.class);
    viewButCxsq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_wc, "field 'but_wc' and method 'onClicks'");
    target.but_wc = Utils.castView(view, R.id.but_wc, "field 'but_wc'", Button.class);
    viewButWc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tv_dh_num = Utils.findRequiredViewAsType(source, R.id.tv_dh_num, "field 'tv_dh_num'", TextView.class);
    target.ll_yyj = Utils.findRequiredViewAsType(source, R.id.ll_yyj, "field 'll_yyj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.but_money, "field 'but_money' and method 'onClicks'");
    target.but_money = Utils.castView(view, R.id.but_money, "field 'but_money'", Button.class);
    viewButMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tv_gbf = Utils.findRequiredViewAsType(source, R.id.tv_gbf, "field 'tv_gbf'", TextView.class);
    target.tv_yjf = Utils.findRequiredViewAsType(source, R.id.tv_yjf, "field 'tv_yjf'", TextView.class);
    target.tv_hj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tv_hj'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_ref_hk, "field 'but_ref_hk' and method 'onClicks'");
    target.but_ref_hk = Utils.castView(view, R.id.but_ref_hk, "field 'but_ref_hk'", Button.class);
    viewButRefHk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ref, "field 'but_ref' and method 'onClicks'");
    target.but_ref = Utils.castView(view, R.id.but_ref, "field 'but_ref'", Button.class);
    viewButRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.rl_yjdz = Utils.findRequiredViewAsType(source, R.id.rl_yjdz, "field 'rl_yjdz'", RelativeLayout.class);
    target.tv_yj_ads = Utils.findRequiredViewAsType(source, R.id.tv_yj_ads, "field 'tv_yj_ads'", TextView.class);
    // tv_fz takes clicks only and gets no field on the target, so viewTvFz is its sole reference.
    view = Utils.findRequiredView(source, R.id.tv_fz, "method 'onClicks'");
    viewTvFz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    EntityCardGressActivity target = this.target;
    // target is nulled first, so calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_logo = null;
    target.tv_title = null;
    target.tv_type = null;
    target.tv_content = null;
    target.ll_money = null;
    target.but_cxsq = null;
    target.but_wc = null;
    target.tv_dh_num = null;
    target.ll_yyj = null;
    target.but_money = null;
    target.tv_gbf = null;
    target.tv_yjf = null;
    target.tv_hj = null;
    target.tv_address = null;
    target.but_ref_hk = null;
    target.but_ref = null;
    target.rl_yjdz = null;
    target.tv_yj_ads = null;

    // Detaching the listeners ends their hold on the activity through target; the saved views are
    // then released as well.
    viewButCxsq.setOnClickListener(null);
    viewButCxsq = null;
    viewButWc.setOnClickListener(null);
    viewButWc = null;
    viewButMoney.setOnClickListener(null);
    viewButMoney = null;
    viewButRefHk.setOnClickListener(null);
    viewButRefHk = null;
    viewButRef.setOnClickListener(null);
    viewButRef = null;
    viewTvFz.setOnClickListener(null);
    viewTvFz = null;
  }
}
