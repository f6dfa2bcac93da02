/*
 * Binds a LinearLayout root to its edit button and its title text. bind is the only way to get an
 * instance; it looks up both children and throws naming the first missing ID.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class CollectionEditBinding {
    private final LinearLayout root;
    public final Button editButton;
    public final TextView titleText;

    private CollectionEditBinding(LinearLayout root, Button editButton, TextView titleText) {
        this.root = root;
        this.editButton = editButton;
        this.titleText = titleText;
    }

    /**
     * The button is checked before the title, so when both are missing the message names
     * collection_edit_button. id tracks the ID currently being looked up so the message can name
     * it.
     */
    public static CollectionEditBinding bind(View view) {
        int id = R.id.collection_edit_button;
        Button editButton = (Button) ViewBindings.findChildViewById(view, R.id.collection_edit_button);
        if (editButton != null) {
            id = R.id.collection_title_text_view;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.collection_title_text_view);
            if (titleText != null) {
                return new CollectionEditBinding((LinearLayout) view, editButton, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
