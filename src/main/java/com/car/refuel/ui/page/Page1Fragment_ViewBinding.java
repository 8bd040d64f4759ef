/*
 * Wires Page1Fragment's rv and fl fields to views inside the given root view, and clears them
 * again on unbind.
 */
package com.car.refuel.ui.page;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.refuel.R;

public class Page1Fragment_ViewBinding implements Unbinder {
  private Page1Fragment target;

  public Page1Fragment_ViewBinding(Page1Fragment target, View source) {
    this.target = target;

    // Fails if R.id.rv is missing from source or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Page1Fragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.fl = null;
  }
}
