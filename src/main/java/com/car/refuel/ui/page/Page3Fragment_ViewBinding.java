/*
 * Binds Page3Fragment's rv and flFeed from the given root view and sets them to null in unbind.
 */
package com.car.refuel.ui.page;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.refuel.R;

public class Page3Fragment_ViewBinding implements Unbinder {
  private Page3Fragment target;

  public Page3Fragment_ViewBinding(Page3Fragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or maps to a different view class.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Page3Fragment target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.flFeed = null;
  }
}
