/*
 * Wraps a view that must itself be a FrameLayout, with no child lookups. bind checks for null,
 * casts the root, and stores it twice: once as the root and once as the public frameLayout field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  private FrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLayoutBinding bind(@NonNull View rootView) {
    // Gives an explicit NullPointerException naming the argument instead of a failed cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameLayout = (FrameLayout) rootView;

    // Both constructor arguments are the same object, so frameLayout and getRoot() always refer to
    // one view.
    return new FrameLayoutBinding((FrameLayout) rootView, frameLayout);
  }
}
