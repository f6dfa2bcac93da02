/*
 * Wraps a layout whose root is itself a TextView, so the root and the text field refer to the same
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SingleTextViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private SingleTextViewBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public static SingleTextViewBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this explicit check is needed. Without it, a null root would
    // pass the cast and yield a holder of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;
    return new SingleTextViewBinding(text, text);
  }
}
