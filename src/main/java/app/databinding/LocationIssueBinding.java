/*
 * Binds a layout holding a location issue message and its button. bind finds the body text and
 * then the button by id under the given root, and returns a binding only when both exist.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.dalnotra.lcbo.R;

public final class LocationIssueBinding {
    private final LinearLayout rootView;

    public final TextView locationIssueBody;

    public final Button locationIssueButton;

    private LocationIssueBinding(final LinearLayout rootView, final TextView locationIssueBody,
            final Button locationIssueButton) {
        this.rootView = rootView;
        this.locationIssueBody = locationIssueBody;
        this.locationIssueButton = locationIssueButton;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static LocationIssueBinding bind(final View view) {
        // Holds the id currently being looked up. If the body is found but the button is not, the
        // variable ends as R.id.location_issue_button and that name goes into the message.
        int location_issue_body = R.id.location_issue_body;
        final TextView textView = (TextView)ViewBindings.findChildViewById(view, location_issue_body);
        if (textView != null) {
            location_issue_body = R.id.location_issue_button;
            final Button button = (Button)ViewBindings.findChildViewById(view, location_issue_body);
            if (button != null) {
                return new LocationIssueBinding((LinearLayout)view, textView, button);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(
                location_issue_body)));
    }
}
