/*
 * Wraps a LinearLayout whose single required child is a FavouriteToggleView, found by
 * R.id.product_details_favourite_toggle.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.FavouriteToggleView;

import androidx.viewbinding.ViewBindings;

public final class FavouriteToggleBinding {
    private final LinearLayout root;
    public final FavouriteToggleView favouriteToggle;

    private FavouriteToggleBinding(LinearLayout root, FavouriteToggleView favouriteToggle) {
        this.root = root;
        this.favouriteToggle = favouriteToggle;
    }

    /**
     * With only one lookup there is no id tracker: the search and the error message use the same
     * constant. The root is cast to LinearLayout only when the toggle is found.
     */
    public static FavouriteToggleBinding bind(View view) {
        FavouriteToggleView favouriteToggle = (FavouriteToggleView) ViewBindings.findChildViewById(view, R.id.product_details_favourite_toggle);
        if (favouriteToggle != null) {
            return new FavouriteToggleBinding((LinearLayout) view, favouriteToggle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.product_details_favourite_toggle)));
    }
}
