/*
 * Binds CoastRecordActivity's eight annotated fields from a root view and sends taps on the
 * start-time and end-time rows through debouncing listeners to onClick(View). The two row views
 * are also kept here so unbind() can detach their listeners. unbind() clears the activity's fields
 * and may run only once.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoastRecordActivity_ViewBinding implements Unbinder {
  private CoastRecordActivity target;

  /**
   * The start-time row, then the end-time row, saved so unbind() can remove their listeners.
   */
  private View view;

  private View view2;

  public CoastRecordActivity_ViewBinding(CoastRecordActivity target) {
    // Looks views up from the decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CoastRecordActivity_ViewBinding(final CoastRecordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // The row is fetched as a plain View first so the same reference serves both the field cast
    // and the click listener; a missing id or a wrong type throws with the given description.
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onClick'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    // this. is needed because the local view shadows the field.
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onClick'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.smf = Utils.findRequiredViewAsType(source, R.id.smf, "field 'smf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CoastRecordActivity target = this.target;
    // A second unbind() fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCardNo = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.rvRecord = null;
    target.smf = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
