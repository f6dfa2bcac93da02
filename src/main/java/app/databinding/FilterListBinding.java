/*
 * Binds a filter list layout: a LinearLayout root holding a RecyclerView and an all-filters
 * button, which is an included layout bound through SingleButtonBinding. A missing child ends bind
 * with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.lcbo.R;
import androidx.viewbinding.ViewBindings;

public final class FilterListBinding {
  private final LinearLayout rootView;

  public final SingleButtonBinding allFiltersButton;

  public final RecyclerView recycler;

  private FilterListBinding(LinearLayout rootView, SingleButtonBinding allFiltersButton,
      RecyclerView recycler) {
    this.rootView = rootView;
    this.allFiltersButton = allFiltersButton;
    this.recycler = recycler;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FilterListBinding bind(View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.all_filters_button;
      View allFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (allFiltersButton == null) {
        break missingId;
      }
      // The nested bind runs before the recycler lookup. A problem inside the button's own layout
      // throws from SingleButtonBinding.bind with its own message, and the recycler is never
      // searched.
      SingleButtonBinding allFiltersButtonBinding = SingleButtonBinding.bind(allFiltersButton);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root cast comes last, after both parts have been found.
      return new FilterListBinding((LinearLayout) rootView, allFiltersButtonBinding, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
