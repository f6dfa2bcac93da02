/*
 * Binds a layout with a NestedCoordinatorLayout root that holds an app bar, a product image and
 * name, and a nested stores page whose own binding is built from the view found under
 * stores_content_view. inflate creates the layout and delegates to bind, which checks the ids in
 * order and throws on the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.NestedCoordinatorLayout;
import androidx.viewbinding.ViewBindings;

public final class StoreQuantitiesBinding {
  @NonNull
  private final NestedCoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final StoresPageBinding storesContent;

  @NonNull
  public final ImageView storesProductImage;

  @NonNull
  public final TextView storesProductName;

  private StoreQuantitiesBinding(@NonNull NestedCoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull StoresPageBinding storesContent,
      @NonNull ImageView storesProductImage, @NonNull TextView storesProductName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.storesContent = storesContent;
    this.storesProductImage = storesProductImage;
    this.storesProductName = storesProductName;
  }

  @NonNull
  public NestedCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreQuantitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is nullable here, yet attachToParent true calls addView on it, so callers that pass a
    // null parent must pass false.
    View root = inflater.inflate(R.layout.fragment_store_quantities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreQuantitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.stores_content_view;
      // Looked up as a plain View because the field stores a binding built over this view rather
      // than the view itself.
      View storesContentView = ViewBindings.findChildViewById(rootView, R.id.stores_content_view);
      if (storesContentView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so any exception from
      // StoresPageBinding.bind propagates ahead of a missing-id error for stores_product_image or
      // stores_product_name.
      StoresPageBinding storesContent = StoresPageBinding.bind(storesContentView);

      id = R.id.stores_product_image;
      ImageView storesProductImage = ViewBindings.findChildViewById(rootView, R.id.stores_product_image);
      if (storesProductImage == null) {
        break missingId;
      }

      id = R.id.stores_product_name;
      TextView storesProductName = ViewBindings.findChildViewById(rootView, R.id.stores_product_name);
      if (storesProductName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedCoordinatorLayout.
      return new StoreQuantitiesBinding((NestedCoordinatorLayout) rootView, appBarLayout,
          storesContent, storesProductImage, storesProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
