/*
 * ButterKnife view binding for HomeFragment. The constructor looks up each annotated view in the
 * inflated layout by id and assigns it to the matching fragment field. It also wires the more_news
 * view to onViewClicked through a debounced listener. unbind clears those fields and the listener,
 * and it can run only once per binding.
 */
package com.velroria.tcsmk.base.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import me.bakumon.library.view.BulletinView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Holds the more_news view so unbind can remove its click listener.
   */
  private View view7f0901fa;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, so a
    // layout mismatch fails at bind time rather than on first use.
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", ImageView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view, "field 'bulletinView'", BulletinView.class);
    target.rvMeun = Utils.findRequiredViewAsType(source, R.id.rv_meun, "field 'rvMeun'", RecyclerView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.topMeun = Utils.findRequiredViewAsType(source, R.id.top_meun, "field 'topMeun'", RecyclerView.class);
    // more_news is both a field and a click target, so it is found once and then cast separately
    // for the field.
    view = Utils.findRequiredView(source, R.id.more_news, "field 'moreNews' and method 'onViewClicked'");
    target.moreNews = Utils.castView(view, R.id.more_news, "field 'moreNews'", TextView.class);
    view7f0901fa = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerTop = null;
    target.ivMessageIcon = null;
    target.rlMessage = null;
    target.refreshLayout = null;
    target.bulletinView = null;
    target.rvMeun = null;
    target.rvNews = null;
    target.topMeun = null;
    target.moreNews = null;

    // Removing the listener drops the anonymous class's reference back to the fragment.
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
  }
}
