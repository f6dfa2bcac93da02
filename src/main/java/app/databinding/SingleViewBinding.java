/*
 * Wraps a LinearLayout with no bound children. bind rejects a null view with a
 * NullPointerException whose message is rootView, and otherwise casts the view, throwing
 * ClassCastException for any other view type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class SingleViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SingleViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static SingleViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleViewBinding((LinearLayout) rootView);
  }
}
