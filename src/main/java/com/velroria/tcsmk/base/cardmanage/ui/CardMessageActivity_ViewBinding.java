/*
 * Binds CardMessageActivity's nine view fields by id under a root view and nulls them again on
 * unbind. The one-argument constructor takes the activity window's decor view as that root. Each
 * lookup requires the id to be present with the stated class and fails otherwise, so these ids and
 * types must stay in step with the layout the activity shows.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.widget.NavigationBar;

public class CardMessageActivity_ViewBinding implements Unbinder {
  private CardMessageActivity target;

  public CardMessageActivity_ViewBinding(CardMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardMessageActivity_ViewBinding(CardMessageActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when a lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NavigationBar.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", TextView.class);
    target.banlance = Utils.findRequiredViewAsType(source, R.id.banlance, "field 'banlance'", TextView.class);
    target.banlance1 = Utils.findRequiredViewAsType(source, R.id.banlance1, "field 'banlance1'", TextView.class);
    target.applyList = Utils.findRequiredViewAsType(source, R.id.apply_list, "field 'applyList'", RecyclerView.class);
    target.topLine = Utils.findRequiredViewAsType(source, R.id.top_line, "field 'topLine'", LinearLayout.class);
    target.relativeWallet = Utils.findRequiredViewAsType(source, R.id.relative_wallet, "field 'relativeWallet'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
  }

  @Override
  public void unbind() {
    CardMessageActivity target = this.target;
    // Clearing this.target before nulling the fields makes unbind single-use: a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.cardNo = null;
    target.banlance = null;
    target.banlance1 = null;
    target.applyList = null;
    target.topLine = null;
    target.relativeWallet = null;
    target.img = null;
    target.cardName = null;
  }
}
