/*
 * Drives a sign-in screen by passing the typed email and password to a presenter for validation
 * and sign-in. The presenter answers through the view methods: it enables the button, shows field
 * or general errors, toggles loading, opens linked sections or finishes the activity. The
 * presenter must be injected before onViewCreated, which attaches this fragment, registers the
 * input listeners and runs one validation. Listeners are removed again in onDestroyView.
 */
package app.account.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;

import app.checkout.Analytics2;
import app.databinding.AccountLinksBinding;
import app.databinding.AccountLoginBinding;
import app.listeners2.RegisterView;
import app.text.DialogFactory;
import app.text.Snackbars;

import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.account.contact.AccountContactActivity;
import com.dalnotra.lcbo.account.forgotpassword.ForgotPasswordActivity;
import com.dalnotra.lcbo.common.views.BoxedTextInputView;

import app.account.AccountSection;

import ui.BaseFragment;

public class AccountLoginFragment extends BaseFragment implements RegisterView, AccountLoginView, BoxedTextInputView
    .TextInputListener {

  /**
   * Set from outside by AccountLoginFragmentInjector and must be non-null before onViewCreated
   * runs, because that method calls attachView on it.
   */
  AccountLoginFragmentPresenter presenter;
  private AccountLoginBinding binding;
  private AccountLinksBinding footerBinding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    binding = AccountLoginBinding.inflate(inflater, container, false);

    View root = binding.getRoot();

    // The footer is bound to the same inflated root, so the footer links are found inside the
    // login layout rather than in a second inflation.
    footerBinding = AccountLinksBinding.bind(root);

    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    bindClickListeners();
    // Attaching before onCredentialsChanged lets the presenter's validation reach this view
    // through setSignInEnabled.
    presenter.attachView(this);

    setInputListeners(true);
    // Validates the starting text once, so the button state matches any prefilled input before the
    // user types.
    onCredentialsChanged();
  }

  private void setInputListeners(boolean isSet) {
    if (isSet) {
      binding.emailInput.addListener(this);
      binding.passwordInput.addListener(this);
    } else {
      binding.emailInput.removeListener(this);
      binding.passwordInput.removeListener(this);
    }
  }

  @Override
  public void onDestroyView() {
    // Unregisters from both inputs before the view is torn down, so they stop calling back into
    // this fragment.
    setInputListeners(false);
    super.onDestroyView();
  }

  @Override
  public void onTextChanged3(BoxedTextInputView sender, String text, int start, int before, int count) {
    // A change in either field re-validates both values, because the button's state depends on the
    // pair.
    if (sender.getId() == R.id.account_login_email_input || sender.getId() == R.id.account_login_password_input) {
      onCredentialsChanged();
    }
  }

  @Override
  public void onEditorAction3(BoxedTextInputView sender, int actionId) {
    // Only the password field's editor action submits; actions from the email field are ignored.
    if (sender.getId() == R.id.account_login_password_input) {
      submitSignIn();
    }
  }

  private void onCredentialsChanged() {
    String email = binding.emailInput.getTextString();
    String password = binding.passwordInput.getTextString();

    presenter.validateInputs(email, password);
  }

  @Override
  public void setSignInEnabled(boolean isEnabled) {
    this.binding.signInButton.setEnabled(isEnabled);
  }

  @Override
  public void finishWithLogin(boolean isMergeCart) {

    binding.errorText.setVisibility(View.GONE);
    // The caller receives result code 20 with loginState true and the isMergeCart flag; nothing is
    // set or finished when no activity is attached.
    Intent intent = new Intent();
    intent.putExtra("loginState", true);
    intent.putExtra("isMergeCart", isMergeCart);

    if (getBaseActivity() != null) {

      getBaseActivity().setResult(20, intent);
      getBaseActivity().finish();
    }

  }

  @Override
  public void showProgress(boolean show) {
    if (getBaseActivity() != null) {
      getBaseActivity().setLoading(show);
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_account_login;
  }

  private void bindClickListeners() {
    binding.signInButton.setOnClickListener(this::onSignInClicked);
    binding.forgotPassCta.setOnClickListener(this::onForgotPasswordClicked);
    footerBinding.accountContactCta.setOnClickListener(this::onContactClicked);
    footerBinding.accountTermsCta.setOnClickListener(this::onTermsClicked);
    footerBinding.accountPrivacyCta.setOnClickListener(this::onPrivacyClicked);
  }

  private void onSignInClicked(View v) {
    submitSignIn();
  }

  private void onForgotPasswordClicked(View v) {
    navigateToForgotPassword();
  }

  private void onContactClicked(View v) {
    navigateToContact();
  }

  private void onTermsClicked(View v) {
    navigateToTerms();
  }

  private void onPrivacyClicked(View v) {
    navigateToPrivacy();
  }

  @Override
  public void onFocusChanged(BoxedTextInputView sender, boolean hasFocus) {
    if (!hasFocus) {
      String text = sender.getTextString();

      // On focus loss only the field that lost focus is checked, and the general error text is
      // hidden whichever input sent the event.
      if (binding.emailInput.equals(sender)) {
        presenter.validateEmail(text);
      } else if (binding.passwordInput.equals(sender)) {
        presenter.validatePassword(text);
      }
      binding.errorText.setVisibility(View.GONE);
    }
  }

  @Override
  public void openSection(AccountSection type) {

    // The same fade-in/fade-out animation applies to every section launched below.
    Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(requireActivity(), android.R.anim.fade_in,
        android.R.anim.fade_out)
        .toBundle();

    Intent intent;

    switch (type) {

      case FORGOT_PASSWORD:
        intent = new Intent(getContext(), ForgotPasswordActivity.class);
        break;
      case CONTACT:
        intent = new Intent(getContext(), AccountContactActivity.class);
        break;
      case TERMS:
        intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.link_terms_conditions)));
        break;
      case PRIVACY:
        intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.link_privacy)));
        break;

      default:
        throw new IllegalStateException("Unknown Account section type");
    }

    startActivity(intent, bundle);
  }

  public int getTitle() {
    return R.string.sign_in_label;
  }

  @Override
  public void showAlertDialog() {
    DialogFactory.networkErrorDialog(requireContext()).show();
  }

  @Override
  public void showUsernameError(boolean hasError, int errStringId) {
    binding.emailInput.setError(getString(errStringId));
  }

  @Override
  public void showPasswordError(boolean hasError, int errStringId) {
    binding.passwordInput.setError(getString(errStringId));
  }

  @Override
  public void showFieldError(String message, String target) {

    // A field error needs both a non-empty target and a non-empty message; otherwise errorText is
    // shown with whatever text it already holds. Target "username" maps to the email input, and
    // unknown targets go to errorText, so ("Bad value", "zip") sets and shows errorText.
    if (target != null && !target.isEmpty() && message != null && !message.isEmpty()) {

      if (target.equals("username")) {
        binding.emailInput.setError(message);
        binding.errorText.setVisibility(View.GONE);

      } else if (target.equals("password")) {
        binding.passwordInput.setError(message);
        binding.errorText.setVisibility(View.GONE);

      } else {
        binding.errorText.setText(message);
        binding.errorText.setVisibility(View.VISIBLE);
      }
    } else {
      binding.errorText.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void resetPasswordInput() {
    binding.passwordInput.setErrorShown(false);
  }

  @Override
  public void resetUsernameInput() {
    binding.emailInput.setErrorShown(false);
  }

  @Override
  public void showGeneralError() {
    View view = getView();
    // getView returns null after the view is destroyed, so no snackbar is shown then.
    if (view != null)
      Snackbars.showGeneralErrorSnackbar(view);
  }

  void navigateToContact() {
    // Link clicks only hand a section value to the presenter; the intent is built later in
    // openSection.
    this.presenter.onLinkClicked(AccountSection.CONTACT);
  }

  void navigateToForgotPassword() {
    this.presenter.onLinkClicked(AccountSection.FORGOT_PASSWORD);
  }

  void navigateToPrivacy() {
    this.presenter.onLinkClicked(AccountSection.PRIVACY);
  }

  void submitSignIn() {

    Analytics2.INSTANCE.logEvent("ClickOnSignIn Button");

    // Clears the general error and both field error states so messages from a previous attempt
    // don't stay on screen, then sends the current text of both inputs.
    binding.errorText.setVisibility(View.GONE);
    binding.passwordInput.setErrorShown(false);
    binding.emailInput.setErrorShown(false);
    this.presenter.signIn(binding.emailInput.getTextString(), binding.passwordInput.getTextString());
  }

  void navigateToTerms() {
    this.presenter.onLinkClicked(AccountSection.TERMS);
  }
}
