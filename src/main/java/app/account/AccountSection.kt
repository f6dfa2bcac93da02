/*
 * Link targets passed to AccountLoginFragmentPresenter.onLinkClicked, which also accepts null.
 */
package app.account

/**
 * The pages the sign-in and register screens link to.
 */
enum class AccountSection {
    FORGOT_PASSWORD,
    CONTACT,
    TERMS,
    PRIVACY
}
