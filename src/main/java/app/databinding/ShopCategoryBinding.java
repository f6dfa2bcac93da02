/*
 * Binds the fragment_shop_category layout: a FrameLayout holding a recycler, an error
 * LinearLayout, a retry button and a full-screen loading spinner. inflate creates the layout and
 * defers to bind. bind looks up the four children by id in order and constructs the holder only
 * when every one is found. Callers then reach the views as final fields, and getRoot returns the
 * FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.FullScreenLoadingSpinner;

public final class ShopCategoryBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final FullScreenLoadingSpinner spinner;

  private ShopCategoryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout errorView,
      @NonNull RecyclerView recycler, @NonNull Button retryButton,
      @NonNull FullScreenLoadingSpinner spinner) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recycler = recycler;
    this.retryButton = retryButton;
    this.spinner = spinner;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater. The parent is used only for layout
    // parameters, and the flag controls an explicit addView afterwards.
    View root = inflater.inflate(R.layout.fragment_shop_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // retry_button is searched from the root, not from errorView, so the lookup succeeds
      // wherever the button sits in the hierarchy below the root.
      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      FullScreenLoadingSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ShopCategoryBinding((FrameLayout) rootView, errorView, recycler, retryButton,
          spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
