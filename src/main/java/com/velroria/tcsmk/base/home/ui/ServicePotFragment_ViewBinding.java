/*
 * Binds the service point fragment's views from its inflated root into the fragment's fields and
 * sends clicks on the button to onViewClicked. The constructor takes the root view explicitly
 * instead of searching a window. unbind clears every bound field, removes the button's listener,
 * and throws if called a second time.
 */
package com.velroria.tcsmk.base.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServicePotFragment_ViewBinding implements Unbinder {
  private ServicePotFragment target;

  /**
   * Held so unbind can remove the button's listener after the fragment's but field is nulled.
   */
  private View viewBut;

  public ServicePotFragment_ViewBinding(final ServicePotFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.tex1 = Utils.findRequiredViewAsType(source, R.id.tex1, "field 'tex1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'onViewClicked'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", Button.class);
    viewBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the fragment's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.checkManifest = Utils.findRequiredViewAsType(source, R.id.check_manifest, "field 'checkManifest'", RelativeLayout.class);
    target.rvPot = Utils.findRequiredViewAsType(source, R.id.rv_pot, "field 'rvPot'", RecyclerView.class);
    target.rvPot2 = Utils.findRequiredViewAsType(source, R.id.rv_pot2, "field 'rvPot2'", RecyclerView.class);
    target.ttitleTop = Utils.findRequiredViewAsType(source, R.id.ttitle_top, "field 'ttitleTop'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ServicePotFragment target = this.target;
    // Clearing target first makes a second call fail here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tex1 = null;
    target.but = null;
    target.checkManifest = null;
    target.rvPot = null;
    target.rvPot2 = null;
    target.ttitleTop = null;
    target.refreshLayout = null;

    viewBut.setOnClickListener(null);
    viewBut = null;
  }
}
