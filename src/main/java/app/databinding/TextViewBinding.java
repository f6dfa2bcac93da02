/*
 * Wraps a layout whose root is itself a TextView, so root and textView are the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TextViewBinding {
    private final TextView root;
    public final TextView textView;

    private TextViewBinding(TextView root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    /**
     * A null rootView throws NullPointerException with the message "rootView"; a root that is not
     * a TextView throws ClassCastException at the cast.
     */
    public static TextViewBinding bind(View rootView) {
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            return new TextViewBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
