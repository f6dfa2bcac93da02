/*
 * Connects a gift card info dialog's two buttons to its handlers. The constructor finds each
 * required view in the source layout and attaches a debounced click listener that calls the
 * dialog's onCloseClicked or onCrossClicked. It keeps both views so that unbind can detach them,
 * and unbind may run only once.
 */
package com.dalnotra.lcbo.cart.checkout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;

public final class GiftCardInfoDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released, so a second unbind throws.
   */
  private GiftCardInfoDialog target;

  private View closeButton;

  private View crossButton;

  public GiftCardInfoDialog_ViewBinding(GiftCardInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ecards_info_close_button, "method 'onCloseClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ecards_info_cross_button, "method 'onCrossClicked'");
    crossButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCrossClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    crossButton.setOnClickListener(null);
    crossButton = null;
  }
}
