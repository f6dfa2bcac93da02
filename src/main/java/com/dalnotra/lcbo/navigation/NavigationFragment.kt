/*
 * Builds the account side drawer: it inflates the drawer layout, wires each row to a handler, and
 * on every resume reads StoreSession to choose the header, buttons and enabled rows for a
 * logged-in or logged-out user. Text colours are read in onStart, so they are set before
 * onResume's refresh applies them to the account rows. Row taps pass through thin click methods to
 * open methods. These log to AnalyticsManager, ask the host activity, as a ProductNavigator, to
 * navigate, and most then close the drawer through the host as a LoadingView. The embedded
 * LoyaltyInputView calls back through the LoyaltyInputListener methods, which hand the entered id
 * to the AccountPresenter.
 */
package com.dalnotra.lcbo.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.databinding.NavigationDrawerBinding
import app.account2.AccountPresenter
import app.account2.AccountView
import app.checkout.Analytics2
import app.checkout.AnalyticsManager
import app.checkout.MedalliaFeedback
import app.checkout.StoreSession
import app.nav.LoadingView
import app.nav.ProductNavigator as MainNavigator
import app.text.TextUtils2
import app.ui2.ApiCache
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputListener
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputView
import com.dalnotra.lcbo.fancymain.MainActivity
import ui.BaseFragment

/**
 * Navbar whose items reflect the current state of the account,
 * for instance whether or not the account is logged in.
 */
class NavigationFragment : BaseFragment(), AccountView, LoyaltyInputListener {

    /**
     * Attached as this fragment's AccountView in onViewCreated and detached in onDestroyView, so
     * it holds the fragment only while the binding's views exist.
     */
    private val loyaltyPresenter = AccountPresenter()

    private lateinit var binding: NavigationDrawerBinding

    // Colors for dynamic views.
    private var enabledTextColor = 0
    /**
     * Both stay 0, a fully transparent colour, if there is no activity in onStart;
     * applyEnabledState uses whatever value is stored here.
     */
    private var disabledTextColor = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = NavigationDrawerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val loginText = getString(R.string.android_me_login_register_cta)
        // The CTA string goes through TextUtils2.fromHtml before display, so any markup in the
        // resource is rendered rather than shown as text.
        binding.navbarLoginButton.text = TextUtils2.fromHtml(loginText)

        // Pairs with detachView in onDestroyView.
        loyaltyPresenter.attachView(this)

        // Click handlers.
        binding.navbarUpdatePassword.setOnClickListener { this.clickUpdatePassword(it) }
        binding.navbarOrderHistory.setOnClickListener { this.clickOrders(it) }
        binding.navbarManageAddresses.setOnClickListener { this.clickManageAddresses(it) }
        binding.navbarLoginButton.setOnClickListener { this.clickLogin(it) }
        binding.navbarTermsConditions.setOnClickListener { this.clickTerms(it) }
        binding.navbarPrivacy.setOnClickListener { this.clickPrivacy(it) }
        binding.navbarEula.setOnClickListener { this.clickRegistration(it) }
        binding.navbarHelpCenter.setOnClickListener { this.clickHelp(it) }
        val listener = View.OnClickListener { this.clickFeedback(it) }
        binding.navbarSubmitFeedback.setOnClickListener(listener)
        binding.navbarLogoutButton.setOnClickListener { this.clickLogout(it) }
        binding.navbarDeleteAccount.setOnClickListener { this.clickDeleteAccount(it) }
    }

    override fun onStart() {
        super.onStart()
        // Version number.
        val versionName = "9.0.1"
        // The label resource is filled with versionName by TextUtils2.fillPlaceholders; because
        // this runs in onStart, it is set again each time the fragment starts.
        binding.navbarVersionNumber.text = TextUtils2
            .fillPlaceholders(getString(R.string.app_version_label), versionName)

        // Colors for enabled / disabled navbar items
        val context = activity
        // Resolved here, before onResume, because refreshAccountState in onResume applies these
        // colours; without an activity the earlier values are kept.
        if (context != null) {
            enabledTextColor = ContextCompat.getColor(context, R.color.navbar_item_enabled_text_color)
            disabledTextColor = ContextCompat.getColor(context, R.color.navbar_item_disabled_text_color)
        }
    }

    override fun onResume() {
        super.onResume()
        // StoreSession is read on each resume, so a login or logout made on another screen shows
        // when the drawer's host returns.
        refreshAccountState(StoreSession.isLoggedIn())
    }

    override fun onDestroyView() {
        // Detached before super, so the presenter drops the fragment before its views are torn
        // down.
        loyaltyPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * Each click method ignores the tapped view and forwards to the matching action below; the
     * parameter only matches the listener signature.
     */
    private fun clickUpdatePassword(view: View) {
        openUpdatePassword()
    }

    private fun clickOrders(view: View) {
        openOrderHistory()
    }

    private fun clickManageAddresses(view: View) {
        manageAddresses()
    }

    private fun clickDeleteAccount(view: View) {
        deleteAccount()
    }

    private fun clickLogin(view: View) {
        login()
    }

    private fun clickTerms(view: View) {
        openTerms()
    }

    private fun clickPrivacy(view: View) {
        openPrivacy()
    }

    /**
     * Bound to the navbarEula row; the action it calls opens the EULA screen.
     */
    private fun clickRegistration(view: View) {
        openRegistration()
    }

    private fun clickHelp(view: View) {
        openHelpCentre()
    }

    private fun clickFeedback(view: View) {
        openFeedback()
    }

    private fun clickLogout(view: View) {
        logout()
    }

    /**
     * Switches the host's header between signed-in and signed-out forms; nothing happens when
     * listener is null.
     */
    private fun updateSessionState(isLoggedIn: Boolean) {
        if (isLoggedIn == true) {
            listener?.showSignedInHeader()
        } else {
            listener?.showSignedOutHeader()
        }
    }

    /**
     * One isLoggedIn value drives the header, the login and logout buttons, the enabled rows and
     * the loyalty widget. A null account gives a null loyaltyId.
     */
    private fun refreshAccountState(isLoggedIn: Boolean) {
        updateSessionState(isLoggedIn)
        onSessionChanged(isLoggedIn)

        val account = StoreSession.getAccount()
        bindLoyalty(isLoggedIn, account?.loyaltyId)
    }

    /**
     * Example: logged in with loyaltyId 1234 gives the NAVIGATION state with 1234 as the
     * server-stored id; logged out gives DISABLED and still passes the account's id, or null. The
     * listener, margins and background are reapplied on every call, including calls from
     * onLoyaltyRefresh.
     */
    private fun bindLoyalty(isLoggedIn: Boolean, loyaltyId: Int?) {
        val displayState = if (isLoggedIn == true) {
            LoyaltyInputView.DisplayType.NAVIGATION
        } else {
            LoyaltyInputView.DisplayType.DISABLED
        }
        binding.loyaltyInputView.updateDisplayState(displayState, false)
        binding.loyaltyInputView.actionListener = this
        binding.loyaltyInputView.serverStoredLoyaltyId = loyaltyId
        binding.loyaltyInputView.setContentMargins(
                R.dimen.baseline_5x,
                R.dimen.baseline_4x)
        binding.loyaltyInputView.setContainerBackgroundColor(R.color.loyalty_join_white)
    }

    /**
     * Null when the fragment has no activity; a host that is not a LoadingView makes the cast
     * throw ClassCastException.
     */
    private val listener: LoadingView?
        private get() = activity as LoadingView?

    override fun onSessionChanged(isLoggedIn: Boolean) {
        // Declared by AccountView, so other holders of this view can call it too; it uses binding
        // and needs a live view.
        updateLoggedInViews(isLoggedIn)
        updateNavbarState(isLoggedIn)
    }

    private fun updateLoggedInViews(isLoggedIn: Boolean) {
        if (isLoggedIn == true) {
            // Exactly one of the login and logout buttons is shown; GONE also removes the hidden
            // one from the layout.
            binding.navbarLoginButton.visibility = View.GONE
            binding.navbarLogoutButton.visibility = View.VISIBLE
        } else {
            binding.navbarLoginButton.visibility = View.VISIBLE
            binding.navbarLogoutButton.visibility = View.GONE
        }
    }

    /**
     * Items that are disabled when the user is NOT logged in.
     */
    private fun updateNavbarState(isLoggedIn: Boolean) {
        // These four rows need an account; false greys them with disabledTextColor and blocks
        // clicks and long clicks.
        applyEnabledState(binding.navbarUpdatePassword, isLoggedIn)
        applyEnabledState(binding.navbarOrderHistory, isLoggedIn)
        applyEnabledState(binding.navbarManageAddresses, isLoggedIn)
        applyEnabledState(binding.navbarDeleteAccount, isLoggedIn)
    }

    private fun applyEnabledState(view: TextView, isLoggedIn: Boolean?) {
        // A null isLoggedIn counts as logged out, because only true enables the row.
        val isEnabled = isLoggedIn == true
        view.isEnabled = isEnabled
        view.isClickable = isEnabled
        view.isLongClickable = isEnabled
        if (isEnabled) {
            view.setTextColor(enabledTextColor)
        } else {
            view.setTextColor(disabledTextColor)
        }
    }

    /**
     * This cast is non-null, so reading it with no activity, or with a host that is not a
     * ProductNavigator, throws.
     */
    private val navigator: MainNavigator
        private get() = activity as MainNavigator

    /**
     * Asks the host to close the account menu; it is skipped when listener is null.
     */
    private fun closeNavigation() {
        listener?.setAccountMenuOpen(false)
    }

    private fun openUpdatePassword() {
        AnalyticsManager.trackEvent("Update Password Tap")
        navigator.openChangePassword()
        closeNavigation()
    }

    private fun openOrderHistory() {
        navigator.openOrderHistory()
        closeNavigation()
    }

    private fun openRegistration() {
        navigator.openEula()
        closeNavigation()
    }

    private fun deleteAccount() {
        // Unlike most of the open methods, this one does not call closeNavigation.
        navigator.openDeleteAccount()
    }

    private fun openHelpCentre() {
        AnalyticsManager.trackSimple("Account Landing - Help Centre Tap")
        navigator.openContactUs()
        closeNavigation()
    }

    private fun openTerms() {
        AnalyticsManager.trackSimple("Terms & Conditions Tap")
        navigator.openTermsAndConditions()
        closeNavigation()
    }

    private fun openPrivacy() {
        AnalyticsManager.trackSimple("Privacy Tap")
        navigator.openPrivacyPolicy()
        closeNavigation()
    }

    private fun openFeedback() {
        AnalyticsManager.trackSimple("Me Center Feedback - Feedback Button Tap")
        // The local copy keeps the null check valid for the call; without an activity the form is
        // skipped, but the drawer still closes.
        val activity = activity
        if (activity != null) {
            MedalliaFeedback.showFeedbackForm(activity)
        }
        closeNavigation()
    }

    private fun login() {
        AnalyticsManager.trackEvent("Account Login")
        navigator.launchLogin()
        closeNavigation()
    }

    private fun manageAddresses() {
        navigator.openBillingAddresses()
        closeNavigation()
    }

    /**
     * Logs to both AnalyticsManager and Analytics2, then hands logout to the navigator without
     * closing the drawer.
     */
    private fun logout() {
        // Log event, and logout
        AnalyticsManager.trackEvent("Account Logout")
        Analytics2.logEvent("ClickOnLogout")
        navigator.onLogoutClick()
    }

    /**
     * Returns the host only when it is a MainActivity and otherwise null, rather than throwing as
     * navigator does.
     */
    override val mainActivity: MainActivity?
        get() {
            val activity = activity
            return (if (activity is MainActivity) activity else null)
        }

    override fun onRemoveRequested() {
        // A remove request passes null as the id to the presenter, then the widget switches to
        // LOADING.
        loyaltyPresenter.openStoreDetails(null)
        binding.loyaltyInputView.updateDisplayState(LoyaltyInputView.DisplayType.LOADING, false, true)
    }

    override fun onLoyaltyRefresh() {
        // Reads the session and account again rather than reusing earlier values, so the widget
        // shows the current stored loyalty id.
        val isLoggedIn = StoreSession.isLoggedIn()
        val account = StoreSession.getAccount()
        bindLoyalty(isLoggedIn, account?.loyaltyId)
    }

    override fun onSaveRequested() {
        // Pass the entered loyalty id to the presenter.
        loyaltyPresenter.openStoreDetails(binding.loyaltyInputView.getLoyaltyId())

        // Update the display to loading.
        binding.loyaltyInputView.updateDisplayState(LoyaltyInputView.DisplayType.LOADING, false, true)
        // The account cache is cleared after the id is handed to the presenter; the
        // onRemoveRequested path does not clear it.
        ApiCache.clearAccountCache()
    }

    override fun onLoyaltyChanged() {
        // The typed number stays in the input until Save sends it.
    }

}
