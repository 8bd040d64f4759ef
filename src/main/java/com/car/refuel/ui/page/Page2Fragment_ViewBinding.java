/*
 * Binds Page2Fragment's feed container and its three RecyclerViews from the given root view.
 * unbind sets them to null again so the fragment no longer refers to those views.
 */
package com.car.refuel.ui.page;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.refuel.R;

public class Page2Fragment_ViewBinding implements Unbinder {
  private Page2Fragment target;

  public Page2Fragment_ViewBinding(Page2Fragment target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is absent from source or belongs to a different view
    // type.
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Page2Fragment target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFeed = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rv3 = null;
  }
}
