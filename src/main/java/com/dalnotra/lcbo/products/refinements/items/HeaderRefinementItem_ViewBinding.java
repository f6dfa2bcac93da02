/*
 * Fills HeaderRefinementItem.refineHeader with the required TextView found by id in the row's
 * view, and clears that field again on unbind.
 */
package com.dalnotra.lcbo.products.refinements.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class HeaderRefinementItem_ViewBinding implements Unbinder {
  private HeaderRefinementItem target;

  public HeaderRefinementItem_ViewBinding(HeaderRefinementItem target, View source) {
    this.target = target;

    target.refineHeader = Utils.findRequiredViewAsType(source, R.id.refine_header, "field 'refineHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderRefinementItem target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refineHeader = null;
  }
}
