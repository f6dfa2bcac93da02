/*
 * Binds a LinearLayout root to its shop_products_button child, built only through bind. getRoot
 * returns the root that bind received, cast to LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class ShopProductsBinding {
  private final LinearLayout rootView;

  @NonNull
  public final Button shopProductsButton;

  private ShopProductsBinding(@NonNull LinearLayout rootView, @NonNull Button shopProductsButton) {
    this.rootView = rootView;
    this.shopProductsButton = shopProductsButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProductsBinding bind(@NonNull View rootView) {
    int id;
    // A missing shop_products_button breaks out with id still set. The code after the block turns
    // it into a NullPointerException carrying the resource name.
    missingId: {
      id = R.id.shop_products_button;
      Button shopProductsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shopProductsButton == null) {
        break missingId;
      }

      return new ShopProductsBinding((LinearLayout) rootView, shopProductsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
