/*
 * Binds the EULA layout, a FrameLayout root with one required TextView, termsTextView. inflate
 * builds the layout and hands it to bind, which throws NullPointerException naming terms_text_view
 * if that child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.dalnotra.lcbo.R;

public final class AccountEulaBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView termsTextView;

  private AccountEulaBinding(@NonNull FrameLayout rootView, @NonNull TextView termsTextView) {
    this.rootView = rootView;
    this.termsTextView = termsTextView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountEulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. When attaching is requested, addView below does it,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_eula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountEulaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.terms_text_view;
      TextView termsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after the lookup, so a wrong root type surfaces as
      // ClassCastException.
      return new AccountEulaBinding((FrameLayout) rootView, termsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
