/*
 * Wraps a view whose root is itself a Button. bind checks for null and then casts, and both
 * getRoot and the button field return that same object.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

public final class SingleButtonBinding {
  private final Button rootView;

  @NonNull
  public final Button button;

  private SingleButtonBinding(@NonNull Button rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button button = (Button) rootView;
    return new SingleButtonBinding((Button) rootView, button);
  }
}
