/*
 * Binds the country/state/province dialog's title, list and close button, and routes clicks on the
 * close button to the dialog's onClose through a debounced listener. All three lookups are
 * required, so a layout missing any of these ids fails during construction. unbind clears the
 * bound fields, detaches the listener and fails if called a second time.
 */
package com.dalnotra.lcbo.cart.billing.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public final class CountryStateProvinceDialog_ViewBinding implements Unbinder {
  private CountryStateProvinceDialog target;

  private View closeButton;

  public CountryStateProvinceDialog_ViewBinding(CountryStateProvinceDialog target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_country_state_province_title, "field 'titleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_country_state_province_recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The close view's own field is not set on the dialog; it is kept only here so its listener
    // can be removed.
    view = Utils.findRequiredView(source, R.id.dialog_country_state_province_close_button, "method 'onClose'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    CountryStateProvinceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw instead of clearing things twice.
    this.target = null;

    target.titleTextView = null;
    target.recyclerView = null;

    // Removing the listener stops the anonymous class, which captures the dialog, from calling it
    // after unbinding.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
