/*
 * Binds EntityCardHkPhotoActivity's views for Butter Knife. The constructor looks up two image
 * views and a send view under a root view, stores the images in the activity's fields, and gives
 * each view a debounced click listener that forwards to the activity's onClick or onClicks. unbind
 * undoes all of this and may run only once per binding.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class EntityCardHkPhotoActivity_ViewBinding implements Unbinder {
  private EntityCardHkPhotoActivity target;

  private View ivSfzPersonView;
  private View ivSfzEmblemView;
  private View tvSendView;

  public EntityCardHkPhotoActivity_ViewBinding(EntityCardHkPhotoActivity target) {
    // The window's decor view is used as the root, so every id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public EntityCardHkPhotoActivity_ViewBinding(final EntityCardHkPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_sfz_person, "field 'ivSfzPerson' and method 'onClick'");
    target.ivSfzPerson = Utils.castView(view, R.id.iv_sfz_person, "field 'ivSfzPerson'", ImageView.class);
    ivSfzPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_emblem, "field 'ivSfzEmblem' and method 'onClick'");
    target.ivSfzEmblem = Utils.castView(view, R.id.iv_sfz_emblem, "field 'ivSfzEmblem'", ImageView.class);
    ivSfzEmblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_send has no field in the activity; only its view is kept, so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClicks'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EntityCardHkPhotoActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSfzPerson = null;
    target.ivSfzEmblem = null;

    ivSfzPersonView.setOnClickListener(null);
    ivSfzPersonView = null;
    ivSfzEmblemView.setOnClickListener(null);
    ivSfzEmblemView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
