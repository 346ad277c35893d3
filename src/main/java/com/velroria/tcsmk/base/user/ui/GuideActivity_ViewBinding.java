/*
 * Finds the banner view under the source view and stores it in GuideActivity's bannerMiddle field,
 * failing if it is missing or of another type. unbind clears that field and throws if it is called
 * twice.
 */
package com.velroria.tcsmk.base.user.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.zhouwei.mzbanner.MZBannerView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.bannerMiddle = Utils.findRequiredViewAsType(source, R.id.banner_middle, "field 'bannerMiddle'", MZBannerView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerMiddle = null;
  }
}
