/*
 * Gives typed access to a LinearLayout row holding a check box, a Lottie animation view, and a
 * status text and a title text. inflate creates the row from R.layout.collection_selection and
 * passes it to bind. bind finds all four children or throws naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.lcbo.R;

import androidx.viewbinding.ViewBindings;

public final class CollectionSelectionBinding {
    private final LinearLayout root;
    public final CheckBox checkBox;
    public final LottieAnimationView progressBar;
    public final TextView statusText;
    public final TextView titleText;

    private CollectionSelectionBinding(LinearLayout root, CheckBox checkBox,
                                       LottieAnimationView progressBar, TextView statusText,
                                       TextView titleText) {
        this.root = root;
        this.checkBox = checkBox;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.titleText = titleText;
    }

    /**
     * Children are looked up in field order. id is reassigned before each lookup, so the exception
     * reports the exact ID that returned null; for example, it names
     * collection_selection_status_text_view when only the check box and the progress view exist.
     */
    public static CollectionSelectionBinding bind(View view) {
        int id = R.id.collection_selection_check_box;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.collection_selection_check_box);
        if (checkBox != null) {
            id = R.id.collection_selection_progressbar;
            LottieAnimationView progressBar = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.collection_selection_progressbar);
            if (progressBar != null) {
                id = R.id.collection_selection_status_text_view;
                TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.collection_selection_status_text_view);
                if (statusText != null) {
                    id = R.id.collection_selection_title_textview;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.collection_selection_title_textview);
                    if (titleText != null) {
                        // The root cast runs only after all four children are found; a root that
                        // is not a LinearLayout throws ClassCastException here.
                        return new CollectionSelectionBinding((LinearLayout) view, checkBox,
                                progressBar, statusText, titleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CollectionSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating against parent with attachToParent false lets parent supply layout parameters
        // without adding the view. Attachment is done explicitly below.
        View view = inflater.inflate(R.layout.collection_selection, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
