/*
 * Wraps a LinearLayout root that has no bound children, so bind only checks for null and casts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  private LinearLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView", and a root of another
    // type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LinearLayoutBinding((LinearLayout) rootView);
  }
}
