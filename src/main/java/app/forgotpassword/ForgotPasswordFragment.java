/*
 * Forgot-password screen: text changes and the editor action on the email input feed
 * ForgotPasswordPresenter, and a button submits the same email. The presenter is attached in
 * onViewCreated and detached in onDestroyView, and the input listener is added and removed inside
 * that span, so callbacks flow only while the binding and presenter link both exist. The presenter
 * calls back through the ForgotPasswordView methods to toggle the loading overlay, mark the email
 * field, show network or general errors, or swap the input layout for a confirmation that bolds
 * the submitted address.
 */
package app.forgotpassword;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.common.views.TextInputView;

import app.text.DialogFactory;
import app.text.Snackbars;
import app.text.TextUtils2;

import app.ui.ActivityKeyboardKt;

import ui.BaseFragment;

import java.util.regex.Matcher;

public class ForgotPasswordFragment extends BaseFragment implements ForgotPasswordView, TextInputView.TextInputListener {
  /**
   * Set in onCreateView; every view method below depends on it, so none may run before that.
   */
  private app.databinding.ForgotPasswordBinding binding;


  /**
   * Created with the fragment, so it is present before the view exists.
   */
  ForgotPasswordPresenter presenter = new ForgotPasswordPresenter();

  public static ForgotPasswordFragment newInstance() {
    Bundle args = new Bundle();
    ForgotPasswordFragment fragment = new ForgotPasswordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onFocusChange2(TextInputView textInputView, boolean b) {

  }

  private void setInputListening(boolean enable) {
    if (enable) {
      binding.forgotPasswordEmailInput.addListener(this);
    } else {
      binding.forgotPasswordEmailInput.removeListener(this);
    }
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = app.databinding.ForgotPasswordBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  /**
   * Only the email input is routed to the presenter; other inputs using this listener are ignored.
   */
  @Override public void onTextChanged2(TextInputView textInputView, String text, int start, int lengthBefore,
      int lengthAfter) {
    if (textInputView.getId() == binding.forgotPasswordEmailInput.getId()) {
      presenter.onEmailChanged(text);
    }
  }

  @Override public void onDestroyView() {
    // Listener removal and presenter detach come before super, so no text or bus callback reaches
    // a presenter whose view is gone.
    setInputListening(false);
    presenter.detachView();
    super.onDestroyView();
  }

  @Override public void showResetEmailSent(String email) {
    binding.forgotPasswordPostLayout.setVisibility(View.VISIBLE);
    binding.forgotPasswordInputLayout.setVisibility(View.GONE);
    // The email is placed into the supporting string's placeholder before searching for it.
    String fill = TextUtils2.fillPlaceholders(getString(R.string.forgot_password_reset_supporting), email);
    // The first email-shaped match in the filled text is bolded. The completion text is replaced
    // only when a match is found.
    Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(fill);
    if (matcher.find()) {
      Spannable spannable = new SpannableString(fill);
      spannable.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      binding.forgotPasswordCompleteTextView.setText(spannable);
    }
    // Hides the keyboard because the input is no longer visible.
    ActivityKeyboardKt.hideKeyboard(getActivity());
  }

  @Override public void showProgress(boolean show) {
    binding.forgotPasswordLoadingLayout.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Attached before listeners are added, so text-change callbacks always find the presenter's
    // view set.
    presenter.attachView(this);
    setInputListening(true);
    binding.forgotPasswordGoButton.setOnClickListener(v -> onSubmitClicked(v));
  }


  @Override public int getLayoutResId() {
    return R.layout.fragment_forgot_password;
  }

  @Override public void onEditorAction2(TextInputView textInputView, int actionId) {
    // The editor action submits the email the same way as the button.
    if (textInputView.getId() == R.id.forgot_password_email_input) {
      submitEmail();
    }
  }

  private void onSubmitClicked(View v) {
    submitEmail();
  }

  void submitEmail() {
    String email =  binding.forgotPasswordEmailInput.getTextString();
    presenter.submitResetRequest(email);
  }

  @Override public void showErrorDialog() {
    DialogFactory.networkErrorDialog(getContext()).show();
  }

  @Override public void showGeneralError() {
    View rootView = getView();
    if (rootView != null) {
      Snackbars.showGeneralErrorSnackbar(rootView);
    }
  }

  @Override public void showEmailError(boolean show, int msg) {
    // A msg of 0 keeps the current error text and only changes the error state, which is how the
    // presenter hides the error.
    if (msg != 0) {
      binding.forgotPasswordEmailInput.setErrorText(getString(msg));
    }
    binding.forgotPasswordEmailInput.setErrorState(show);
  }
}
