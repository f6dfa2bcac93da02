/*
 * Wires the credit card code dialog's button to its onCloseClick through a debounced listener and
 * detaches it on unbind. The dialog gets no view fields from this binding.
 */
package com.dalnotra.lcbo.cart.billing.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public class CreditCardCodeDialog_ViewBinding implements Unbinder {
  private CreditCardCodeDialog target;

  private View closeButton;

  public CreditCardCodeDialog_ViewBinding(CreditCardCodeDialog target, View view) {
    this.target = target;

    View view2;
    // Required lookup, so a layout without this id fails while the binding is being built.
    view2 = Utils.findRequiredView(view, R.id.dialog_credit_card_code_button, "method 'onCloseClick'");
    closeButton = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, the target is not copied to a local, since there are no fields on
    // it to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
