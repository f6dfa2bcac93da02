/*
 * Wraps a view that is itself a TextView; no children are looked up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding {
  private final TextView rootView;

  public final TextView textView;

  private SingleTextBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public static SingleTextBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so both fields hold the same object; a non-TextView root throws
    // ClassCastException.
    TextView textView = (TextView) rootView;

    return new SingleTextBinding(textView, textView);
  }
}
