/*
 * Hosts the sign-in and registration screens as two tabs of a ViewPager, with a TabLayout bound to
 * it. createRegisterIntent carries prefilled user details plus a tab index, and setupViewPager
 * reads that index back from the intent to choose the starting page. Each page selection is
 * reported to AccountTabTracker, as sign-in for position 0 and as register for any other position.
 */
package com.dalnotra.lcbo.account.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import app.account.ui.AccountLoginFragment
import app.account.ui.AccountTabTracker
import app.products.adapters.StoreTabsAdapter
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.base.BaseActivity
import app.text.PageChangeAdapter as PageSelectedListener
import ui.BaseView

class AccountLoginRegisterActivity : BaseActivity(), BaseView {
    companion object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, AccountLoginRegisterActivity::class.java)

        /**
         * Puts email and optional names in the extras for the register page, and sets
         * "tabSelected" to 1 so the pager opens on the second (register) fragment.
         */
        fun createRegisterIntent(context: Context, email: String, firstName: String?, lastName: String?) = Intent(context, AccountLoginRegisterActivity::class.java).apply {

            val extras = Bundle()
            extras.putString("email", email)
            extras.putString("firstName", firstName)
            extras.putString("lastName", lastName)
            extras.putInt("tabSelected", 1)

            putExtras(extras)
        }
    }

    @BindView(R.id.view_circular_progress_loading_layout)
    lateinit var loadingLayout: FrameLayout
    override fun getLoadingView(): View = loadingLayout

    @BindView(R.id.tabs)
    lateinit var tabs: TabLayout

    @BindView(R.id.pager)
    lateinit var viewPager: ViewPager

    override fun getLayoutResourceId(): Int = R.layout.activity_login_register
    private val tracker = AccountTabTracker()

    private fun setupViewPager() {
        val firstFragment = AccountLoginFragment()

        val persistedBundle = intent.extras
        // The whole extras bundle goes to RegisterFragment, so the prefill keys written by
        // createRegisterIntent reach the form; it is null for createIntent.
        val secondFragment = RegisterFragment.newInstance(intent.extras)

        // Null when there are no extras, and 0 when the key is absent, so a plain createIntent
        // starts on sign-in.
        val selectedTab = persistedBundle?.getInt("tabSelected", 0)

        viewPager.adapter = StoreTabsAdapter(supportFragmentManager).apply {
            addFragment(firstFragment, getString(firstFragment.title))
            addFragment(secondFragment, getString(secondFragment.title))
        }
        // The listener is added before currentItem is set, so moving to tab 1 below fires
        // onPageSelected and tracks the register tab.
        viewPager.addOnPageChangeListener(object : PageSelectedListener() {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    tracker.trackSignInTab()
                } else {
                    tracker.trackRegisterTab()
                }
            }
        })

        selectedTab?.let { viewPager.currentItem = it }
    }

    private fun setupTabs() {
        tabs.setupWithViewPager(viewPager)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // setupWithViewPager runs before the adapter exists; TabLayout builds its tabs once the
        // adapter is assigned in setupViewPager.
        setupTabs()
        setupViewPager()
        tracker.trackRegisterTab()
    }

}
