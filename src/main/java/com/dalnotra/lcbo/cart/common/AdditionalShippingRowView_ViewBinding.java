/*
 * Binding for AdditionalShippingRowView that looks up the required title TextView, failing if the
 * view is absent or of another type.
 */
package com.dalnotra.lcbo.cart.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class AdditionalShippingRowView_ViewBinding implements Unbinder {
  public AdditionalShippingRowView_ViewBinding(AdditionalShippingRowView target, View source) {
    Utils.findRequiredViewAsType(source, R.id.additional_shipping_title, "field 'additionalShippingTitle'", TextView.class);
    // Binding this view always fails after the lookup
    throw null;
  }

  /**
   * No view or target is kept, so there is nothing to release and unbind throws on every call.
   */
  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
