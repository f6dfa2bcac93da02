/*
 * Binds a problem/error layout with one button and one message text under a LinearLayout root.
 * bind resolves the button id first, then the text id, and throws naming the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.dalnotra.lcbo.R;

public final class ProblemErrorBinding {
    private final LinearLayout rootView;

    public final Button problemErrorButton;

    public final TextView problemTextView;

    private ProblemErrorBinding(final LinearLayout rootView, final Button problemErrorButton, final TextView problemTextView) {
        this.rootView = rootView;
        this.problemErrorButton = problemErrorButton;
        this.problemTextView = problemTextView;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static ProblemErrorBinding bind(final View view) {
        // Reused for both ids. If problem_error_button is absent, the text view is never looked up
        // and the message names the button id.
        int problem_error_button = R.id.problem_error_button;
        final Button button = (Button)ViewBindings.findChildViewById(view, problem_error_button);
        if (button != null) {
            problem_error_button = R.id.problem_text_view;
            final TextView textView = (TextView)ViewBindings.findChildViewById(view, problem_error_button);
            if (textView != null) {
                // The root is cast to LinearLayout; any other root type throws ClassCastException
                // here.
                return new ProblemErrorBinding((LinearLayout)view, button, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(problem_error_button)));
    }
}
