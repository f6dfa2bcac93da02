package app.account2

import com.dalnotra.lcbo.fancymain.MainActivity
import ui.BaseView

/**
 * The account part of the navigation drawer: whether someone is signed in, and the loyalty id
 * shown from the stored account.
 */
interface AccountView : BaseView {
    /**
     * The main screen hosting the drawer, or null when it is hosted elsewhere.
     */
    val mainActivity: MainActivity?

    fun onSessionChanged(isLoggedIn: Boolean)

    /**
     * Shows the account's details again from the session once they are fetched.
     */
    fun onLoyaltyRefresh()

    /**
     * Shows the loyalty id from the session again once a change of it has come back, which ends
     * its loading state.
     */
    fun hideLoading() = onLoyaltyRefresh()

    /**
     * The drawer has no loading state of its own until a loyalty change is sent.
     */
    fun showLoading() {}
}
