/*
 * Binds a LinearLayout holding a CustomSpinner and two text views. bind resolves the spinner, the
 * item-count text and the sort-by label in that order, and builds the binding only when all three
 * exist.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.CustomSpinner;

import androidx.viewbinding.ViewBindings;

public final class FavouriteSortBinding {
    public final CustomSpinner sortSpinner;
    public final TextView numberItemsText;
    public final TextView sortByText;

    private final LinearLayout root;

    private FavouriteSortBinding(LinearLayout root, CustomSpinner sortSpinner,
                                 TextView numberItemsText, TextView sortByText) {
        this.root = root;
        this.sortSpinner = sortSpinner;
        this.numberItemsText = numberItemsText;
        this.sortByText = sortByText;
    }

    /**
     * The id local always holds the ID of the most recent lookup, so the exception names the first
     * missing view. The root is cast to LinearLayout only on the success path.
     */
    public static FavouriteSortBinding bind(View view) {
        int id = R.id.fav_sort_spinner;
        CustomSpinner sortSpinner = (CustomSpinner) ViewBindings.findChildViewById(view, id);
        if (sortSpinner != null) {
            id = R.id.number_items_text_view;
            TextView numberItemsText = (TextView) ViewBindings.findChildViewById(view, id);
            if (numberItemsText != null) {
                id = R.id.sort_by_text_view;
                TextView sortByText = (TextView) ViewBindings.findChildViewById(view, id);
                if (sortByText != null) {
                    return new FavouriteSortBinding((LinearLayout) view, sortSpinner, numberItemsText,
                            sortByText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

}
