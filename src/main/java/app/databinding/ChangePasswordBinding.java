/*
 * Gathers the change-password screen's views into one object. inflate builds the tree from its
 * layout, attaches it when asked, and hands the root to bind. bind finds eight required children
 * by id in alphabetical order and throws at the first absent one, naming it. The result exposes
 * the input fields, the two buttons, the error text and the loading and success layouts as final
 * fields, plus the FrameLayout root through getRoot.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TextInputView;

public final class ChangePasswordBinding {
  /**
   * Returned by getRoot; every other field is a view found beneath it.
   */
  private final FrameLayout rootView;

  public final Button changePasswordDoneButton;

  public final TextView errorText;

  public final ScrollView inputScrollView;

  public final FrameLayout loadingLayout;

  /**
   * Both password inputs share the TextInputView type, so bind tells them apart only by their ids,
   * new_password_input and old_password_input.
   */
  public final TextInputView newPasswordInput;

  public final TextInputView oldPasswordInput;

  public final Button submitButton;

  public final LinearLayout successLayout;

  private ChangePasswordBinding(FrameLayout rootView,
      Button changePasswordDoneButton, TextView errorText,
      ScrollView inputScrollView, FrameLayout loadingLayout,
      TextInputView newPasswordInput, TextInputView oldPasswordInput,
      Button submitButton, LinearLayout successLayout) {
    this.rootView = rootView;
    this.changePasswordDoneButton = changePasswordDoneButton;
    this.errorText = errorText;
    this.inputScrollView = inputScrollView;
    this.loadingLayout = loadingLayout;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordInput = oldPasswordInput;
    this.submitButton = submitButton;
    this.successLayout = successLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the parent, if given, supplies layout params. The root is then
   * added manually when attachToParent is true; a null parent with attachToParent true throws from
   * addView.
   */
  public static ChangePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChangePasswordBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.change_password_done_button;
      Button changePasswordDoneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (changePasswordDoneButton == null) {
        break missingId;
      }

      // error_text is the second check: if both it and success_layout are missing, the exception
      // names error_text.
      id = R.id.error_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.input_scroll_view;
      ScrollView inputScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (inputScrollView == null) {
        break missingId;
      }

      // loadingLayout is typed FrameLayout, so the view under loading_layout may be any
      // FrameLayout subclass but not, for example, a LinearLayout, which would throw
      // ClassCastException.
      id = R.id.loading_layout;
      FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      TextInputView newPasswordInput = (TextInputView) ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.old_password_input;
      TextInputView oldPasswordInput = (TextInputView) ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.success_layout;
      LinearLayout successLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after all eight children were found.
      return new ChangePasswordBinding((FrameLayout) rootView, changePasswordDoneButton, errorText,
          inputScrollView, loadingLayout, newPasswordInput, oldPasswordInput, submitButton,
          successLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
