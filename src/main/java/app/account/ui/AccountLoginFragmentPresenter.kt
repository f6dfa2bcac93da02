/*
 * Contract between the sign-in form and its presenter; every argument is nullable, so an
 * implementation has to handle missing fields.
 */
package app.account.ui

import app.account.AccountSection
import ui.BaseView

/**
 * What the sign-in form asks of its presenter: checking its fields, signing in and opening the
 * linked pages.
 */
interface AccountLoginFragmentPresenter {
    fun attachView(view: BaseView)

    fun validateInputs(email: String?, password: String?)

    fun validateEmail(email: String?): Boolean

    fun validatePassword(password: String?): Boolean

    fun signIn(email: String?, password: String?)

    fun onLinkClicked(section: AccountSection?)
}
