/*
 * Wraps a view whose root must be a LinearLayout and which has no required children, so bind only
 * checks for null and casts; getRoot returns that same object.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class RootLinearBinding {
  @NonNull
  private final LinearLayout rootView;

  private RootLinearBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static RootLinearBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootLinearBinding((LinearLayout) rootView);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
