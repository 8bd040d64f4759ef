/*
 * Binds Page4Fragment's rv and fl views from the given root view and releases them on unbind.
 */
package com.car.refuel.ui.page;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.car.refuel.R;

public class Page4Fragment_ViewBinding implements Unbinder {
  private Page4Fragment target;

  public Page4Fragment_ViewBinding(Page4Fragment target, View source) {
    this.target = target;

    // Fails at once if R.id.rv or R.id.fl is missing or is another view type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Page4Fragment target = this.target;
    // Throws on a second unbind, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.fl = null;
  }
}
