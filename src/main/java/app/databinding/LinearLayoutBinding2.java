/*
 * Holds a single LinearLayout root with no children looked up. bind rejects null and casts the
 * view, throwing ClassCastException for any other type.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearLayoutBinding2 {
  @NonNull
  private final LinearLayout rootView;

  private LinearLayoutBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are searched, so any LinearLayout is accepted regardless of its contents.
    return new LinearLayoutBinding2((LinearLayout) rootView);
  }
}
