/*
 * Assigns the presenter to the fragment's package-visible field; call it before onViewCreated,
 * which uses that presenter.
 */
package app.account.ui;

public final class AccountLoginFragmentInjector {

  public static void injectPresenter(AccountLoginFragment fragment, AccountLoginFragmentPresenter presenter) {
    fragment.presenter = presenter;
  }
}
