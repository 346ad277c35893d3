/*
 * Connects SchoolCodeCoastActivity to its layout by looking up eight views by id and storing each
 * in the matching activity field. No click listeners are attached here, so refresh gets its
 * listener inside the activity. unbind nulls all eight fields and throws if the binding was
 * already cleared.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class SchoolCodeCoastActivity_ViewBinding implements Unbinder {
  private SchoolCodeCoastActivity target;

  public SchoolCodeCoastActivity_ViewBinding(SchoolCodeCoastActivity target) {
    // Using the window's decor view searches the whole activity content, so the layout must be set
    // first or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolCodeCoastActivity_ViewBinding(SchoolCodeCoastActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.codeImg = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'codeImg'", ImageView.class);
    target.butCharge = Utils.findRequiredViewAsType(source, R.id.but_charge, "field 'butCharge'", Button.class);
    target.blanceBuzu = Utils.findRequiredViewAsType(source, R.id.blance_buzu, "field 'blanceBuzu'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.fatherLine = Utils.findRequiredViewAsType(source, R.id.father_line, "field 'fatherLine'", LinearLayout.class);
    target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SchoolCodeCoastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the exception above instead
    // of touching the fields again.
    this.target = null;

    target.titleBar = null;
    target.codeImg = null;
    target.butCharge = null;
    target.blanceBuzu = null;
    target.refresh = null;
    target.balance = null;
    target.fatherLine = null;
    target.rlBalance = null;
  }
}
