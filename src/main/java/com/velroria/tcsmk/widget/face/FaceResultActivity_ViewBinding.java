/*
 * Binds FaceResultActivity's annotated fields and click handler to its views. The constructor
 * looks up each required view by id, stores it in the activity's field and attaches a debounced
 * listener on back that calls onViewClicked. unbind clears all of these, so it must run after the
 * activity's layout is in place.
 */
package com.velroria.tcsmk.widget.face;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class FaceResultActivity_ViewBinding implements Unbinder {
  private FaceResultActivity target;

  private View backClickView;

  @UiThread
  public FaceResultActivity_ViewBinding(FaceResultActivity target) {
    // This constructor searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceResultActivity_ViewBinding(final FaceResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // description string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    // The back view is kept so that unbind can detach its click listener.
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceResultActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.text = null;
    target.back = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
