/*
 * Binds the stores screen. inflate creates fragment_stores and bind finds an AppBarLayout and a
 * content view under a NestedCoordinatorLayout root. The content view is wrapped in a
 * StoresPageBinding so its own children are reached through that nested object. A missing view
 * stops the binding with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.NestedCoordinatorLayout;

public final class StoresBinding {
  @NonNull
  private final NestedCoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Nested binding built from the view with id stores_content_view. Callers reach the page's inner
   * views through it.
   */
  @NonNull
  public final StoresPageBinding storesContentView;

  private StoresBinding(@NonNull NestedCoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull StoresPageBinding storesContentView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.storesContentView = storesContentView;
  }

  @NonNull
  public NestedCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoresBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.stores_content_view;
      // Only the container's presence is checked here. Its inner views are bound by
      // StoresPageBinding.bind on the next step.
      View storesContentView = ViewBindings.findChildViewById(rootView, R.id.stores_content_view);
      if (storesContentView == null) {
        break missingId;
      }
      // The nested bind runs only after the app bar has been found, so a missing app bar is always
      // reported first.
      StoresPageBinding binding_storesContentView = StoresPageBinding.bind(storesContentView);

      // The root must be a NestedCoordinatorLayout; this cast fails for any other type after both
      // lookups have succeeded.
      return new StoresBinding((NestedCoordinatorLayout) rootView, appBarLayout,
          binding_storesContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
