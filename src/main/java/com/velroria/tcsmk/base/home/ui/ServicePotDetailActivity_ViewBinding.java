/*
 * Wires the detail screen's views into ServicePotDetailActivity fields and sends taps on the
 * address, phone and map rows to its onViewClicked. The constructor looks up each view by id under
 * the source view. A missing or mistyped view fails there, with the quoted field description in
 * the message. It also installs a debounced click listener on each row. unbind reverses this: it
 * clears the activity's fields, detaches the three listeners, and works only once per binding.
 */
package com.velroria.tcsmk.base.home.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class ServicePotDetailActivity_ViewBinding implements Unbinder {
  private ServicePotDetailActivity target;

  /**
   * Kept only so unbind can detach this row's click listener; the activity's relativeAddress field
   * is cleared separately.
   */
  private View viewRelativeAddress;

  private View viewRelativePhone;

  private View viewRelativeMap;

  /**
   * Uses the activity's decor view as the search root, so the content view must already be set
   * when this runs.
   */
  public ServicePotDetailActivity_ViewBinding(ServicePotDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicePotDetailActivity_ViewBinding(final ServicePotDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the raw
    // View for the listener and for viewRelativeAddress.
    view = Utils.findRequiredView(source, R.id.relative_address, "field 'relativeAddress' and method 'onViewClicked'");
    target.relativeAddress = Utils.castView(view, R.id.relative_address, "field 'relativeAddress'", RelativeLayout.class);
    viewRelativeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three rows call the same handler and pass the clicked view, so the handler receives
        // which row was tapped.
        target.onViewClicked(v);
      }
    });
    target.phoneTitlt = Utils.findRequiredViewAsType(source, R.id.phone_titlt, "field 'phoneTitlt'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_phone, "field 'relativePhone' and method 'onViewClicked'");
    target.relativePhone = Utils.castView(view, R.id.relative_phone, "field 'relativePhone'", RelativeLayout.class);
    viewRelativePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_map, "field 'relativeMap' and method 'onViewClicked'");
    target.relativeMap = Utils.castView(view, R.id.relative_map, "field 'relativeMap'", RelativeLayout.class);
    viewRelativeMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ServicePotDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.name = null;
    target.type = null;
    target.addressTitle = null;
    target.address = null;
    target.relativeAddress = null;
    target.phoneTitlt = null;
    target.phone = null;
    target.relativePhone = null;
    target.relativeMap = null;

    // The anonymous listeners capture the activity, so removing them drops the rows' references to
    // it.
    viewRelativeAddress.setOnClickListener(null);
    viewRelativeAddress = null;
    viewRelativePhone.setOnClickListener(null);
    viewRelativePhone = null;
    viewRelativeMap.setOnClickListener(null);
    viewRelativeMap = null;
  }
}
