/*
 * Runs the cart screen as a passive view: user taps and loyalty-input events go to CartPresenter,
 * and the presenter calls back through the CartView and CartListView overrides to switch screen
 * states, fill banners, update loyalty input and scroll. The lifecycle sets the order.
 * onCreateView creates the binding, onViewCreated attaches the presenter and builds listeners and
 * the list adapter, onResume hands the presenter a context and listens for a fragment result, and
 * onPause unregisters the presenter's event bus. The nullable binding, the items list mirrored
 * into the adapter and the remembered loading flag are the shared state. Two activity-result
 * launchers are created as fields, during fragment construction, so their callbacks exist before
 * any launch.
 */
package app.cart2

import app.checkout.AnalyticsManager
import app.checkout.MedalliaFeedback
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import adapter.StoreResultsAdapter
import app.listing.Banner
import app.listing.BannerType
import app.nav.BannerViewHolder
import ui.BaseFragment
import com.dalnotra.api.swagger.models.CartResponseProduct
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.LoyaltyAccrual
import com.dalnotra.api.swagger.models.OrderTypeCode
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.account.login.AccountLoginRegisterActivity
import com.dalnotra.lcbo.base.BaseToolbarActivity
import com.dalnotra.lcbo.checkout.CheckoutActivity
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputView
import com.dalnotra.lcbo.fancymain.MainActivity
import com.dalnotra.lcbo.products.details.ProductDetailsActivity
import com.dalnotra.lcbo.storeselection.StoreSelectionActivity
import app.databinding.SplitCartBinding
import app.listeners.LabelProvider
import app.listeners.ResourcesProvider
import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import com.dalnotra.lcbo.common.views.loyalty.LoyaltyInputListener
import shop.CartCostSummaryData
import cart.CartPresenter
import app.text.DialogFactory
import app.text.TextUtils2
import java.util.Timer
import java.util.TimerTask

class CartFragment : BaseFragment(), CartView, CartListView, LoyaltyInputListener {
    /**
     * These lateinit fields must be assigned before onViewCreated, where createAdapter and
     * attachView first read them; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: CartPresenter
    lateinit var stringProvider: LabelProvider
    lateinit var resourcesProvider: ResourcesProvider

    /**
     * Holds the last value passed to showLoading(Boolean), so setUpViews can apply it again to the
     * activity after the view is recreated.
     */
    private var toolbarVisible: Boolean = false

    /**
     * Holds the last list given to setItems, null included; updateStoreHeader searches it to find
     * the adapter position to refresh.
     */
    private var items: List<Any>? = null
    private var binding: SplitCartBinding? = null
    private var adapter: StoreResultsAdapter? = null


    /**
     * Only a RESULT_OK return from store selection makes the presenter show its notice; a
     * cancelled result does nothing.
     */
    private val storeSelectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.showErpa965Notice()
            }
        }

    /**
     * This launcher is handed to presenter.logout, so the login result comes back here. RESULT_OK
     * clears the auth state. Only when the result also carries an Intent is the preferred store
     * reset with null and the loyalty input enabled again.
     */
    private val loyaltyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.clearAuthState()
                if (result.data != null) {
                    presenter.onPreferredStoreChanged(null)
                    binding?.loyaltyInputView?.isEnabled = true
                }
            }
        }

    /**
     * Called from onViewCreated after the presenter is attached, so every click listener set here
     * can safely forward to it.
     */
    private fun setUpViews() {
        val baseActivity = activity
        if (baseActivity is BaseToolbarActivity) {
            // Toolbar left button icon resource
            baseActivity.setLeftButtonIcon(R.drawable.ic_arrow_back)
        }

        binding?.checkoutButton?.setOnClickListener{
            presenter.onCheckoutClicked()
        }

        binding?.errorState?.retryButton?.setOnClickListener {
            presenter.refreshCart()
        }

        binding?.emptyState?.shopProductsButton?.setOnClickListener {
            val intent = MainActivity.createIntent(activity, "RETURN_TO_HOME")
            activity?.startActivity(intent)
        }

        // Applies the remembered loading flag to the activity again, because a new view starts
        // without the indicator state.
        showLoading(toolbarVisible)

        val legalCheckBox = binding?.legalAgeCheckbox
        // The consent label is parsed from an HTML string; LinkMovementMethod below is what makes
        // any links in it tappable.
        val fromHtml = TextUtils2.fromHtml(activity?.getString(R.string.mcomm_age_consent_third_party))

        legalCheckBox?.apply {
            text = fromHtml
            isClickable = true
            movementMethod = LinkMovementMethod.getInstance()
            // Checking the box hides the age error, but unchecking does not show it again; only
            // showLoadingOverlay makes it visible.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    binding?.legalAgeErrorText?.visibility = View.GONE
                }
            }
        }

        binding?.legalTextView?.setHtmlText(R.string.checkout_legal)

    }

    /**
     * The context argument is not read; the launcher is passed to the presenter so its result
     * reaches loyaltyLauncher's callback.
     */
    private fun launchLoyaltyLogin(context: Context) {
        presenter.logout(loyaltyLauncher)
    }

    private fun refreshCart() {
        presenter.resetCart()
    }

    private fun showLogoutDialog() {
        // The dialog is built only when a context exists; with no context, show and dismiss below
        // are skipped through the safe calls.
        val dialog = context?.let{
            AlertDialogBuilder(it).message(R.string.ac_logout_msg)
        }

        dialog?.show()

        // Dismiss the logout message after two seconds, then start the loyalty login
        val timer = Timer()
        // java.util.Timer runs this task once, on its own thread, after 2000 ms. cancel ends that
        // timer thread, and context is read again at that moment so login is skipped if the
        // fragment has detached meanwhile.
        timer.schedule(object : TimerTask() {
            override fun run() {
                dialog?.dismiss()
                timer.cancel()
                val nContext = context
                nContext?.let {
                    launchLoyaltyLogin(nContext)
                }
            }

        }, 2000L)
    }

    override fun showFavouritesSignInModal() {
        // Confirming the favourites modal opens the account login/register screen; the modal is
        // skipped without a context.
        context?.let { ctx ->
            DialogFactory.moveToFavouritesSignInDialog(ctx, R.string.move_to_favourites_sign_in_modal_body) {
                startActivity(AccountLoginRegisterActivity.createIntent(ctx))
            }.show()
        }
    }

    /**
     * The same summary feeds both cost views; only the top one also receives the promo codes.
     */
    override fun showCostSummary(costSummaryData: CartCostSummaryData) {
        binding?.topCostSummary?.bindSummary(costSummaryData, costSummaryData.promoCodes)
        binding?.bottomCostSummary?.setCostSummary(costSummaryData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsManager.trackEvent("cart view")
    }

    override fun openStoreSelection() {
        context?.let {
            storeSelectionLauncher.launch(StoreSelectionActivity.createIntent(it))
        }
    }

    /**
     * The binding is created here, so the force unwrap on return cannot fail. The loyalty input
     * starts in NORMAL state with this fragment as its listener, which routes its remove and save
     * events to onRemoveRequested and onSaveRequested.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SplitCartBinding.inflate(inflater, container, false)
        binding?.loyaltyInputView?.updateDisplayState(LoyaltyInputView.DisplayType.NORMAL, false)
        binding?.loyaltyInputView?.actionListener = this

        return binding!!.root
    }

    override fun showMessage(title: String?, message: String?) {
        // A blank message moves the title into the message slot with no title. For example,
        // ("Oops", "") becomes title null and message "Oops". If both are null, the message shown
        // is "".
        val (translatedTitle, translatedMessage) = if (message.isNullOrBlank()) {
            null to title
        } else {
            title to message
        }
        binding?.viewInfoBanner?.let {
            BannerViewHolder(it.root).bind(Banner(
                icon = R.drawable.ic_alert,
                title = translatedTitle,
                message = translatedMessage ?: "",
                isDismissable = true
            )){
                // The lambda given to bind resets the cart through the presenter.
                refreshCart()
            }
        }
    }

    /**
     * Uses the same title/message swap as showMessage, but builds a yellow CART_WARNING banner
     * that the user cannot dismiss.
     */
    override fun showCheckoutMessage(title: String?, message: String?) {
        val (translatedTitle, translatedMessage) = if (message.isNullOrBlank()) {
            null to title
        } else {
            title to message
        }
        binding?.viewInfoBanner?.let {
            BannerViewHolder(it.root).bind(Banner(
                type = BannerType.CART_WARNING,
                icon = R.drawable.ic_alert,
                title = translatedTitle,
                message = translatedMessage ?: "",
                backgroundColor = R.color.yellow,
                foregroundColor = R.color.blacklight,
                isDismissable = false
            )){
                refreshCart()
            }
        }
    }

    /**
     * This overload only drives the activity's loading indicator and remembers the flag; the
     * no-argument showLoading changes container visibility instead.
     */
    override fun showLoading(isVisible: Boolean) {
        toolbarVisible = isVisible

        getBaseActivity()?.setLoading(isVisible)
    }

    override fun configureToolbar() {
        val baseActivity = activity
        if (baseActivity is BaseToolbarActivity) {
            // Toolbar left button icon resource
            baseActivity.setLeftButtonIcon(R.drawable.ic_arrow_back)
        }
    }

    /**
     * Scrolls to the top of the legal-age checkbox, not to the loyalty input itself.
     */
    override fun scrollToLoyalty() {
        binding?.let {
            it.cartScrollView.smoothScrollTo(0, it.legalAgeCheckbox.top)
        }
    }

    /**
     * The only effect is revealing the age-consent error text, which checking the box hides again.
     */
    override fun showLoadingOverlay() {
        binding?.legalAgeErrorText?.visibility = View.VISIBLE
    }

    override fun isAgeConsentChecked(): Boolean {
        return binding?.legalAgeCheckbox?.isChecked ?: false
    }

    /**
     * Requires the host activity to be CheckoutActivity; any other host makes this cast throw
     * ClassCastException.
     */
    override fun finishCheckout() {
        (activity as CheckoutActivity).openShippingMethods()
    }

    override fun moveToFavourites(cartProduct: CartResponseProduct) {
        presenter.onFavouriteClicked(cartProduct)
    }

    override fun updateLoyalty(loyaltyId: Int?, loyaltyAccrual: LoyaltyAccrual?) {
        binding?.loyaltyInputView?.serverStoredLoyaltyId = loyaltyId
        // ERROR is chosen only when the accrual's errorMessage is non-empty. A null accrual gives
        // TextUtils.isEmpty(null) == true, so the display is NORMAL.
        binding?.loyaltyInputView?.updateDisplayState(if (TextUtils.isEmpty(loyaltyAccrual?.errorMessage)) LoyaltyInputView.DisplayType.NORMAL else LoyaltyInputView.DisplayType.ERROR, false, true)
        binding?.loyaltyInputView?.loyaltyAccrual = loyaltyAccrual
        binding?.loyaltyInputView?.actionListener = this

        // The input is disabled only when initLogoutHelper() is true and a loyalty id is kept;
        // otherwise it stays enabled.
        binding?.loyaltyInputView?.apply { isEnabled = !(presenter.initLogoutHelper() && presenter.getLoyaltyId() != null) }
    }

    override fun onPause() {
        // Pairs with onResume: the screen name set there is cleared, and the presenter stops
        // receiving bus events while the fragment is paused.
        super.onPause()
        MedalliaFeedback.resetScreenName()
        presenter.unregisterEventBus()
    }
    override fun scrollToPosition(i: Int) {
        binding?.let { cartBinding ->
            cartBinding.recyclerView.post {
                val y = cartBinding.recyclerView.y + cartBinding.recyclerView.getChildAt(i).y
                cartBinding.cartScrollView.smoothScrollTo(0, y.toInt())
            }
        }
    }

    override fun onResume() {
        super.onResume()

        MedalliaFeedback.setScreenName("cart")

        // The presenter gets a context again on every resume, after any earlier pause.
        presenter.onContextAttached(requireContext())

        // The listener is tied to viewLifecycleOwner, so it is removed with the view. A missing
        // flag reads as false and shows nothing.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "stores_disabled_backstack",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("show_store_change_banner", false)) {
                presenter.showErpa965Notice()
            }
        }
    }

    override fun showProductDetails(productItem: DetailedProductItem) {
        presenter.onProductImageClicked(productItem)
    }

    override fun scrollToInfoBanner() {
        binding?.let {
            it.cartScrollView.smoothScrollTo(0, it.viewInfoBanner.root.top)
        }
    }

    /**
     * Nothing is removed unless the user confirms in the dialog.
     */
    override fun confirmRemoveProduct(cartProduct: CartResponseProduct) {
        context?.let {
            DialogFactory.removeItemDialog(it) {
                presenter.removeFromCart(cartProduct)
            }.show()
        }
    }

    override fun changeOrderType(cartProduct: CartResponseProduct, orderTypeCode: OrderTypeCode) {
        presenter.onOrderTypeChanged(cartProduct, orderTypeCode)
    }

    override fun onTitleClicked(productItem: DetailedProductItem) {
        presenter.onProductTitleClicked(productItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before listeners and the adapter exist; the adapter needs the
        // injected providers and the presenter reference.
        presenter.attachView(this)

        setUpViews()

        adapter = createAdapter()
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * Without a binding or loyalty view this reports no error.
     */
    override fun hasLoyaltyError(): Boolean = binding?.loyaltyInputView?.hasValidationError() ?: false

    @SuppressLint("NotifyDataSetChanged")
    override fun setItems(items: List<Any>?) {
        this.items = items
        if (items == null) return
        adapter?.run {
            setItems(items)
            notifyDataSetChanged()
        }
    }

    fun getItems(): List<Any>? = items

    /**
     * The four containers are switched as a set so that only one shows; this one shows the
     * empty-cart view. The info banner is not touched.
     */
    override fun showEmptyCart() {
        binding?.cartLayout?.visibility = View.GONE
        binding?.ecommNotAvailableState?.root?.visibility = View.GONE
        binding?.emptyState?.root?.visibility = View.VISIBLE
        binding?.errorState?.root?.visibility = View.GONE
    }

    /**
     * Despite the name, this shows the not-available container rather than the empty-cart view.
     */
    override fun showEmptyState() {
        binding?.cartLayout?.visibility = View.GONE
        binding?.ecommNotAvailableState?.root?.visibility = View.VISIBLE
        binding?.emptyState?.root?.visibility = View.GONE
        binding?.errorState?.root?.visibility = View.GONE
    }

    override fun removeProduct(cartProduct: CartResponseProduct) {
        presenter.onCartItemClicked(cartProduct)
    }

    override fun showServerError() {
        context?.let {
            DialogFactory.generalErrorDialog(it).show()
        }
    }

    override fun scrollToSummaryTop() {
        binding?.let {
            it.cartScrollView.smoothScrollTo(0, it.topCostSummary.top)
        }
    }

    override fun setTitle(title: String) {
        val baseActivity = activity
        if (baseActivity is BaseToolbarActivity) {
            baseActivity.setToolbarTitle(title)
        }
    }

    /**
     * With initLogoutHelper true, the user sees a logout message and then the loyalty login flow.
     * Otherwise the preferred store is reset with null directly.
     */
    override fun onRemoveRequested() {
        if (presenter.initLogoutHelper()) {
            showLogoutDialog()
        } else {
            presenter.onPreferredStoreChanged(null)
        }
    }

    override fun openProductDetail(productItem: DetailedProductItem) {
        context?.let{
            ProductDetailsActivity.startWithProduct(it, productItem)
        }
    }

    override fun changeQuantity(cartProduct: CartResponseProduct, quantity: Int) {
        presenter.onQuantityChanged(cartProduct, quantity)
    }

    override fun hideMessage() {
        binding?.viewInfoBanner?.root?.visibility = View.GONE
    }

    /**
     * Shows the cart content and hides the empty and error views, but leaves the not-available
     * container as it is.
     */
    override fun showLoading() {
        binding?.cartLayout?.visibility = View.VISIBLE
        binding?.emptyState?.root?.visibility = View.GONE
        binding?.errorState?.root?.visibility = View.GONE
    }

    override fun updateStoreHeader(listItemToScrollTo: Any) {
        getItems()?.let {
            // indexOf compares with equals; -1 means the item is not in the list, and then nothing
            // happens. A match at index 3 rebinds only row 3.
            it.indexOf(listItemToScrollTo).takeIf { it > -1 }?.apply {
                adapter?.notifyItemChanged(this)
            }
        }
    }

    override fun onSaveRequested() {
        binding?.loyaltyInputView?.let{
            // The id currently typed in the loyalty view is handed to the presenter as the new
            // value.
            presenter.onPreferredStoreChanged(it.getLoyaltyId())
        }
    }

    override fun showError() {
        // The texts are set each time, and the cart and empty views are hidden; the not-available
        // container keeps its current visibility.
        binding?.errorState?.let {
            it.errorText.text = activity?.getString(R.string.cart_api_error_text)
            it.retryButton.text = activity?.getString(R.string.cart_api_error_cta)
            binding?.cartLayout?.visibility = View.GONE
            binding?.emptyState?.root?.visibility = View.GONE
            it.root.visibility = View.VISIBLE
        }
    }

    private fun createAdapter(): StoreResultsAdapter {
        // The adapter gets three delegates. The product rows get this fragment as their callback
        // target, and the order-type rows call presenter.changeAllOrderType directly.
        return StoreResultsAdapter().apply {
            addDelegates(
                CartProductAdapter(stringProvider, resourcesProvider, this@CartFragment),
                OrderTypeAdapter(stringProvider, presenter::changeAllOrderType),
                SplitCartOrderTypeHeaderDelegate()
            )
        }
    }

    companion object Factory{
        /**
         * Builds the fragment with no arguments; the caller must still assign the presenter and
         * providers before the view is created.
         */
        fun newInstance() : CartFragment{
            return CartFragment()
        }
    }
}
