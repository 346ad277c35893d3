/*
 * Binds EntityCardPhotoActivity's views for Butter Knife. The constructor finds nine views under a
 * root view and stores each in the activity's field of the same name. The seven tappable views,
 * six images plus tv_send, get debounced listeners that all forward to onClicks, which tells them
 * apart by view id. ll_hkb and rl_sb_photo are only assigned, because the activity just toggles
 * their visibility. unbind clears every field and listener and may run only once per binding.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;

public class EntityCardPhotoActivity_ViewBinding implements Unbinder {
  private EntityCardPhotoActivity target;

  private View ivSfzPersonView;
  private View ivSfzEmblemView;
  private View ivHkbPersonView;
  private View ivHkbEmblemView;
  private View imgSbPhotoView;
  private View imgKmPhotoView;
  private View tvSendView;

  public EntityCardPhotoActivity_ViewBinding(EntityCardPhotoActivity target) {
    // Using the decor view as the root means the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public EntityCardPhotoActivity_ViewBinding(final EntityCardPhotoActivity target, View source) {
    this.target = target;

    // findRequiredView throws when an id is missing from the layout, so a layout without any of
    // these views fails here rather than later with a null field.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_sfz_person, "field 'iv_sfz_person' and method 'onClicks'");
    target.iv_sfz_person = Utils.castView(view, R.id.iv_sfz_person, "field 'iv_sfz_person'", ImageView.class);
    ivSfzPersonView = view;
    // Butter Knife's debouncing listeners share one enabled flag that is reset on the next
    // main-thread post, so a fast second tap on any of these views is dropped; a double tap cannot
    // open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_emblem, "field 'iv_sfz_emblem' and method 'onClicks'");
    target.iv_sfz_emblem = Utils.castView(view, R.id.iv_sfz_emblem, "field 'iv_sfz_emblem'", ImageView.class);
    ivSfzEmblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // These containers have no listener, so they are bound directly by type and no view reference
    // is kept for unbind.
    target.ll_hkb = Utils.findRequiredViewAsType(source, R.id.ll_hkb, "field 'll_hkb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hkb_person, "field 'iv_hkb_person' and method 'onClicks'");
    target.iv_hkb_person = Utils.castView(view, R.id.iv_hkb_person, "field 'iv_hkb_person'", ImageView.class);
    ivHkbPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hkb_emblem, "field 'iv_hkb_emblem' and method 'onClicks'");
    target.iv_hkb_emblem = Utils.castView(view, R.id.iv_hkb_emblem, "field 'iv_hkb_emblem'", ImageView.class);
    ivHkbEmblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.rl_sb_photo = Utils.findRequiredViewAsType(source, R.id.rl_sb_photo, "field 'rl_sb_photo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_sb_photo, "field 'img_sb_photo' and method 'onClicks'");
    target.img_sb_photo = Utils.castView(view, R.id.img_sb_photo, "field 'img_sb_photo'", ImageView.class);
    imgSbPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_km_photo, "field 'img_km_photo' and method 'onClicks'");
    target.img_km_photo = Utils.castView(view, R.id.img_km_photo, "field 'img_km_photo'", ImageView.class);
    imgKmPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // tv_send also goes through onClicks, where the R.id.tv_send case applies the isbutton check.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClicks'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", Button.class);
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
    EntityCardPhotoActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree after unbinding.
    target.iv_sfz_person = null;
    target.iv_sfz_emblem = null;
    target.ll_hkb = null;
    target.iv_hkb_person = null;
    target.iv_hkb_emblem = null;
    target.rl_sb_photo = null;
    target.img_sb_photo = null;
    target.img_km_photo = null;
    target.tv_send = null;

    // Each listener is removed before its view reference is dropped, so no view keeps a listener
    // that points back at the activity.
    ivSfzPersonView.setOnClickListener(null);
    ivSfzPersonView = null;
    ivSfzEmblemView.setOnClickListener(null);
    ivSfzEmblemView = null;
    ivHkbPersonView.setOnClickListener(null);
    ivHkbPersonView = null;
    ivHkbEmblemView.setOnClickListener(null);
    ivHkbEmblemView = null;
    imgSbPhotoView.setOnClickListener(null);
    imgSbPhotoView = null;
    imgKmPhotoView.setOnClickListener(null);
    imgKmPhotoView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
