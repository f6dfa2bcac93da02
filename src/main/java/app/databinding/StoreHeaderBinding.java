/*
 * Binds a store header's change-store button, icon, title text and store-name text under a
 * ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class StoreHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changeStoreButton;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final TextView storeNameText;

  /**
   * headerTitleText comes before storeNameText. Both are TextView, so swapping these arguments
   * compiles but binds each field to the other's view.
   */
  private StoreHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeStoreButton, @NonNull ImageView headerIcon,
      @NonNull TextView headerTitleText, @NonNull TextView storeNameText) {
    this.rootView = rootView;
    this.changeStoreButton = changeStoreButton;
    this.headerIcon = headerIcon;
    this.headerTitleText = headerTitleText;
    this.storeNameText = storeNameText;
  }

  /**
   * Lookups run change button, icon, title, store name. The two TextViews are told apart only by
   * id, so a layout that swaps those ids swaps what the fields show.
   */
  @NonNull
  public static StoreHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.change_store_button;
      Button changeStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (changeStoreButton == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_title_text;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R.id.store_name_text;
      TextView storeNameText = ViewBindings.findChildViewById(rootView, id);
      if (storeNameText == null) {
        break missingId;
      }

      // A root that isn't a ConstraintLayout throws ClassCastException here, after all four
      // lookups succeeded.
      return new StoreHeaderBinding((ConstraintLayout) rootView, changeStoreButton, headerIcon,
          headerTitleText, storeNameText);
    }
    // Resolves the id whose lookup returned null to its resource name, so the message names the
    // absent header view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
