/*
 * Declares a LinearLayout row whose only constructor passes a null Context to the superclass.
 */
package com.dalnotra.lcbo.cart.common;

import android.widget.LinearLayout;

public class AdditionalShippingRowView extends LinearLayout {
  protected AdditionalShippingRowView() {
    super(null);
  }
}
