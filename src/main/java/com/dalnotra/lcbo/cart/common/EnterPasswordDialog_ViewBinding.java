/*
 * Attaches an EnterPasswordDialog to its layout. The password field and loading spinner are
 * optional lookups that may leave the dialog's fields null. The register and close buttons are
 * required and get debounced listeners that call the dialog's handlers. unbind reverses this once,
 * nulling the dialog's fields and detaching both listeners, and a second call throws.
 */
package com.dalnotra.lcbo.cart.common;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TextInputView;

public final class EnterPasswordDialog_ViewBinding implements Unbinder {
  private EnterPasswordDialog target;

  private View registerButton;

  private View closeButton;

  public EnterPasswordDialog_ViewBinding(EnterPasswordDialog target, View source) {
    this.target = target;

    // Optional lookups return null instead of throwing when the id is absent, so the dialog has to
    // null-check these two fields.
    target.passwordField = Utils.findOptionalViewAsType(source, R.id.password_field, "field 'passwordField'", TextInputView.class);
    target.mainLoadingSpinner = Utils.findOptionalViewAsType(source, R.id.main_loading_spinner, "field 'mainLoadingSpinner'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.password_register, "method 'onRegisterClicked'");
    registerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button_password_dialog, "method 'onCloseClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear this.target first and still reach the dialog to null
    // its fields.
    EnterPasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordField = null;
    target.mainLoadingSpinner = null;

    registerButton.setOnClickListener(null);
    registerButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
