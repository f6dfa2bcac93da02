package app.text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Wraps up a lot of the common non-implementation work into a watcher that
 * can be more readily extended and used to watch changing text.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
  /**
   * Subclasses still have to implement onTextChanged, which is left abstract here.
   */
  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    // No-Op
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // No-Op
  }
}
