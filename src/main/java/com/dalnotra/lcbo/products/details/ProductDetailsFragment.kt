/*
 * Shows one product's detail screen as the view side of ProductDetailsPresenter. Taps, permission
 * outcomes and activity results go to the presenter, which calls back through the
 * ProductDetailsView methods to drive the stepper, footers, loading indicator and dialogs. The
 * product comes from the arguments, either as a serialized DetailedProductItem or as an item
 * number, and is loaded once location is known or the location permission request resolves either
 * way. Navigation, sharing and review screens go through the host activity, and view updates are
 * guarded by the binding, which lives only between onCreateView and onDestroyView.
 */
package com.dalnotra.lcbo.products.details

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import adapter.StoreResultsAdapter
import app.checkout.LocationTracker
import app.checkout.PermissionHelper
import app.checkout.PermissionListener2
import app.databinding.ProductDetailsBinding
import app.extensions.loadImageWithOptions
import app.favourite.ProductFavouriteDelegate
import app.nav.ProductDetailsView as ProductDetailsHost
import killswitch.KillSwitchManager
import app.product.name.ProductNameDelegate
import app.productdescription.ProductDescriptionDelegate
import app.productdetails.CheckStoreAdapter
import app.productprice.ProductPriceDelegate
import app.productsummary.ProductSummaryDelegate
import app.promo2.PromoBannerAdapter
import app.reviews3.AllReviewsHeaderData
import app.review.ProductRatingItem
import app.text.BaseAnimatorListener
import app.text.DialogFactory
import app.text.FormatUtils
import app.ui.hideKeyboard
import app.text.TextUtils2
import app.ui.hide
import app.ui.show
import app.dortetro.DortetroAdapter
import availability.StorePickUpDelegate
import product.ProductHomeDeliveryAdapter
import product.ratings.RatingCtaAdapter
import ui.BaseFragment

import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.StockStatus
import com.dalnotra.lcbo.R

class ProductDetailsFragment : BaseFragment(), ProductDetailsView, PermissionListener2 {

    companion object Factory {

        private val TAG = ProductDetailsFragment::class.java.simpleName
        /**
         * Keys are prefixed with the class's simple name, giving for example
         * "ProductDetailsFragment.productData".
         */
        private val PRODUCT_DATA = "$TAG.productData"
        private val ITEM_NUMBER = "$TAG.itemNumber"
        // Request code of the store selection opened from the home delivery row.
        private const val STORE_SELECTION_REQUEST = 3

        /**
         * Only PRODUCT_DATA is set here, so loadProductDetails later passes a null item number to
         * the presenter.
         */
        fun newInstance(productItem: DetailedProductItem): ProductDetailsFragment {
            val fragment = ProductDetailsFragment()
            val args = Bundle()
            args.putSerializable(PRODUCT_DATA, productItem)
            fragment.arguments = args
            return fragment
        }

        /**
         * Only ITEM_NUMBER is set here, so the presenter receives a null product and must resolve
         * it from the number.
         */
        fun newInstanceByNumber(itemNumber: String): ProductDetailsFragment {
            val fragment = ProductDetailsFragment()
            val args = Bundle()
            args.putString(ITEM_NUMBER, itemNumber)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Nothing in this class assigns the presenter, so it must be set before onViewCreated, where
     * showStoreList and attachView first read it.
     */
    lateinit var presenter: ProductDetailsPresenter
    /**
     * Nulled in onDestroyView, so callbacks that arrive after the view is gone find no views and
     * do nothing.
     */
    private var binding: ProductDetailsBinding? = null
    /**
     * Recreated on every showStoreList call and then installed on the recycler view.
     */
    private var adapter: StoreResultsAdapter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        binding = ProductDetailsBinding.inflate(inflater, container, false)
        binding?.apply {
            productDetailsMainImage.setOnClickListener { presenter.toggleImageExpanded() }
            // Retry repeats the load with the same arguments.
            noNetworkLayout.retryButton.setOnClickListener { loadProductDetails() }
            // The stepper value is read at tap time, so the presenter gets whatever quantity is
            // showing then.
            addToCartButton.setOnClickListener { presenter.onAddToCartTap(addToCartStepper.value) }
        }

        return binding?.root
    }


    /**
     * showStoreList reads presenter.getProductItem() before attachView. When the current location
     * is already known, the load also starts before the view is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showStoreList()
        // Image widths are needed for the collapsed layout, so that step waits for the first
        // layout pass.
        addLayoutListener()
        if (LocationTracker.getCurrentLocation() != null) {
            loadProductDetails()
        } else PermissionHelper.requestPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION, this)
        presenter.attachView(this)
    }

    /**
     * Both the granted and the denied path load the product, so a refusal only means no location
     * is available.
     */
    override fun onPermissionGranted(response2: PermissionGrantedResponse) {
        loadProductDetails() }

    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        loadProductDetails()
    }

    /**
     * One of the two arguments is null depending on which factory built the fragment, and the
     * presenter receives both.
     */
    private fun loadProductDetails(){ presenter.loadProduct( arguments?.getSerializable(PRODUCT_DATA) as? DetailedProductItem, arguments?.getString(ITEM_NUMBER)) }

    /**
     * Every host call is skipped when the activity is not a ProductDetailsHost.
     */
    override fun showVariant(data: AllReviewsHeaderData, logoData: Int) {
        getSelectedStore()?.openReviews(this, data, logoData)
    }


    /**
     * The flag is inverted. enabled=true slides the footer down by its full height (for example
     * 160 px), while enabled=false moves it to 1 px.
     */
    override fun setAddToCartEnabled(enabled: Boolean) {
        animateTranslation(!enabled)
    }

    override fun showPriceRange(shareURL: String, productName: String) {
        getSelectedStore()?.shareProduct(shareURL,productName)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter before the binding is dropped.
        presenter.detach()
        binding = null
    }

    override fun showProgress() { animateLoadingView(true) }
    override fun hideProgress() { animateLoadingView(false) }

    /**
     * Reveals productDetailsNoNetworkLayout and hides footerContainer through
     * setFavoriteChecked(false).
     */
    override fun showContent() {
        binding?.productDetailsNoNetworkLayout?.show()
        setFavoriteChecked(false)
    }

    override fun showErrorLayout() {
        binding?.notFoundLayout?.root?.show()
        setFavoriteChecked(false)
    }

    override fun hideStatusLayouts() {
        binding?.notFoundLayout?.root?.hide()
        binding?.productDetailsNoNetworkLayout?.hide()
    }

    override fun hideContent() {
        getSelectedStore()?.hideLoading()
    }

    /**
     * The !! throws if the factory returns null instead of a dialog.
     */
    override fun showRetry() = DialogFactory.signInRequiredDialog(requireContext(),R.string.sign_in_required_alert_body)!!.show()

    override fun showEmptyState() {
        binding?.availableFooterContainer?.visibility = View.VISIBLE
        binding?.unavailableFooterContainer?.visibility = View.GONE
    }

    override fun hideErrorView() {
        binding?.availableFooterContainer?.visibility = View.GONE
        binding?.unavailableFooterContainer?.visibility = View.GONE
    }

    /**
     * Dims the add-to-cart button to 30% and disables it; the available footer's visibility is
     * left untouched.
     */
    override fun showErrorView() {
        binding?.unavailableFooterContainer?.visibility = View.GONE
        binding?.addToCartButton?.alpha = 0.3f
        binding?.addToCartButton?.isEnabled = false
    }

    /**
     * Scrolls so the adapter position given by min sits at the top with no offset, but only when
     * the layout manager is a LinearLayoutManager.
     */
    override fun setQuantityRange(min: Int, max: Int) {
        val layoutManager = binding?.productDetailsRecyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) layoutManager.scrollToPositionWithOffset(min,0)
    }


    /**
     * On finger release, reports the touch x and the image spacer dimension to the presenter.
     * Returning false lets the recycler view still handle the event for scrolling.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchListener(){
        binding?.productDetailsRecyclerView?.setOnTouchListener { v, event ->
            if(event.action == MotionEvent.ACTION_UP){
                v.performClick()
                presenter.onImageScroll(event.x, resources.getDimension(R.dimen.products_detail_image_spacer))

            }
            false
        }
    }

    /**
     * This is a one-shot listener. It removes itself first so later layouts do not collapse the
     * image again, and it attaches the touch listener only after views have measured widths.
     */
    private fun addLayoutListener(){
        binding?.productDetailsMainImage?.also { view ->
            view.viewTreeObserver?.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    presenter.resetImageExpanded()
                    // Places views in the collapsed layout without animation.
                    setButtonStates(shown = false, animate = false)
                    attachTouchListener()
                }
            })
        }
    }

    override fun showAddedToCart() {
        disableQuantityControls()
    }

    /**
     * Haptic feedback only when asked; the keyboard is hidden either way.
     */
    override fun onCartUpdated(withFeedback: Boolean) {
        if (withFeedback) {
            binding?.addToCartButton?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        view?.hideKeyboard()
    }

    /**
     * This lock-out is shared by showAddedToCart and by showProductDetails when stock is too low.
     * It zeroes the stepper limits and makes the button unclickable at 30% alpha.
     */
    private fun disableQuantityControls() {
        binding?.also { binding ->
            binding.addToCartStepper.apply {
                setMaxValue(0)
                setMaxAllowed(0)
                setLoading(true)
                setSelectable(true)
            }
            binding.addToCartButton?.apply {
                alpha = 0.3f
                isClickable = false
            }
        }
    }

    /**
     * available = qtySold - qtyPurch. For qtySold 24, qtyPurch 6 and uom 6, available is 18, so
     * max is 18, allowed is 24 and the button is enabled. For qtySold 10 and qtyPurch 8, available
     * is 2, which is below 6, so the controls are locked.
     */
    override fun showProductDetails(productItem: DetailedProductItem, qtyPurch: Int, qtySold: Int) {
        showQuantity(qtyPurch)
        binding?.apply {
            // uomNumber is truncated to an Int and used as both the stepper's start value and its
            // unit.
            val uom = productItem.uomNumber.toInt()
            addToCartStepper.apply {
                setItemNumber(productItem.itemNumber)
                setValue(uom)
                setCart(false)
                setSelectable(true)
                val availableQuantity = qtySold - qtyPurch
                if(availableQuantity >= uom) {
                    setMaxValue(availableQuantity)
                    setMaxAllowed(qtySold)
                    addToCartButton.alpha = 1f
                    addToCartButton.isClickable = true
                    if(uom >= FormatUtils.roundDownTo(uom.toInt(),availableQuantity)){
                        setLoading(true)
                    }
                } else {
                    disableQuantityControls()
                }
                setUom(uom)
            }
            // For a uom of 1 the label's visibility is left as it was before.
            if(uom > 1)
            {
                uomText.visibility = View.VISIBLE
                uomText.text = TextUtils2.fillPlaceholders(resources.getString(R.string.mcomm_multiples_of_6_text),uom.toString())
            }
        }
    }

    /**
     * Replaces all items and redraws the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun showRelatedProducts(items: List<Any>) {
        (adapter as? StoreResultsAdapter)?.items = items
        (adapter as? StoreResultsAdapter)?.notifyDataSetChanged()
    }

    /**
     * Skipped when the fragment is detached and has no context.
     */
    override fun showStoreMessage(message: String) {
        context?.let {
            DialogFactory.instance.errorMessageDialog(it, message).show()
        }
    }

    override fun showNoStores() {
        context?.also { context ->
            DialogFactory.generalErrorDialog(context).show()
        }
    }

    /**
     * Only the changed range is redrawn, for example fromIndex 2 and count 3 refresh rows 2–4.
     */
    override fun refreshProductDetails(fromIndex: Int, count: Int) {
    val dataChanged = adapter as? StoreResultsAdapter
        dataChanged?.notifyItemRangeChanged(fromIndex, count)
    }

    override fun setFavoriteChecked(favorite: Boolean) {
        binding?.footerContainer?.apply{
            visibility = if (favorite){
                View.VISIBLE
            }else View.GONE
        }
    }

    override fun showStockInfo(data: ProductRatingItem){
        getSelectedStore()?.openWriteReview(data)
    }

    /**
     * Returns null when the activity is not the expected host, which turns every host call into a
     * no-op.
     */
    override fun getSelectedStore() = activity as? ProductDetailsHost

    /**
     * The host starts store selection for a result that comes back to this fragment.
     */
    override fun openStoreFinder() {
        getSelectedStore()?.openFragment(this, STORE_SELECTION_REQUEST, false, false)
    }


    // Slides the image and the recycler view between the collapsed and expanded layouts
    override fun setButtonStates(shown: Boolean, animate: Boolean) {
        // For a recycler width of 1080, the shown state puts the recycler at 980 with alpha 0, the
        // gradient at 1030 and the image at 0. The collapsed state shifts the image left by half
        // its width and puts the recycler back at 0, fully opaque.
        val binding = this.binding ?: return
        // 450 ms when animated; the zero value is not used on the immediate path.
        val translateTime : Long = if (animate) 450 else 0
        val recycler = binding.productDetailsRecyclerView
        val image = binding.productDetailsMainImage
        val gradient = binding.productDetailsRightGradient
        var imageX = 0f
        val recyclerX: Float
        val gradientX: Float
        val recyclerAlpha: Float
        if (shown) {
            recyclerX = recycler.width - 100f
            gradientX = recycler.width - 50f
            recyclerAlpha = 0f
        } else {
            imageX = -image.width / 2f
            recyclerAlpha = 1f
            gradientX = 0f
            recyclerX = 0f
        }
        if (animate) {
            image.animate().x(imageX).setDuration(translateTime)
                .setInterpolator(DecelerateInterpolator()).start()
            recycler.animate().x(recyclerX).setDuration(translateTime).alpha(recyclerAlpha)
                .setInterpolator(DecelerateInterpolator()).start()
            gradient.animate().x(gradientX).setDuration(translateTime)
                .setInterpolator(DecelerateInterpolator()).start()
        } else {
            // The immediate path assigns positions directly; it is what the first layout pass
            // uses.
            image.x = imageX
            recycler.alpha = recyclerAlpha
            gradient.x = recyclerX
            recycler.x = recyclerX
        }
    }

    /**
     * Showing resets alpha to 1 because hiding fades it to 0. Hiding fades over the system short
     * animation time and hides the view only when the fade ends; a ViewPropertyAnimator starts on
     * its own on the next frame.
     */
    private fun animateLoadingView(show: Boolean) {
        if (show) {
            binding?.productDetailsLoading?.apply {
                alpha = 1f
                show()
            }
        } else {
            binding?.productDetailsLoading?.animate()
                ?.setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
                ?.alpha(0f)
                ?.setListener(object: BaseAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding?.productDetailsLoading?.hide()
                    }
                })
        }
    }

    /**
     * true hides the cart count, the cart text and the info container, and false shows all three.
     */
    fun setLoadingState(visible: Boolean) {
        binding?.apply{
            inYourCartNumber.visibility = if (visible) View.GONE else View.VISIBLE
            inYourCartText.visibility = if (visible) View.GONE else View.VISIBLE
            availableInfoContainer.visibility = if (!visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The count text is written even for 0, for example "0", but the cart row is then hidden.
     */
    override fun showQuantity(qtyPurchased: Int) {
        binding?.apply {
            responseNumberQuantity(qtyPurchased)
            if (qtyPurchased > 0) {
                setLoadingState(false)
                setWishlistVisible(true)
                binding?.inYourCartNumber?.text = qtyPurchased.toString()
            } else {
                setLoadingState(true)
                setWishlistVisible(false)
            }
        }
    }

    private fun responseNumberQuantity(value: Int) {
        binding?.inYourCartNumber?.text = value.toString()
    }

    override fun setWishlistVisible(visible: Boolean) {
        binding?.availableInfoContainer?.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding?.productDetailsLoadingAddToCart?.apply {
            visibility = if (isRefreshing) View.VISIBLE else View.GONE
        }
    }

    /**
     * The kill switch condition is also true when no product is loaded yet, because null differs
     * from OUT_OF_STOCK. The two delegate lists differ only in StorePickUpDelegate, which appears
     * when the kill switch is off or the product is out of stock.
     */
    override fun showStoreList(){
        adapter = StoreResultsAdapter()
        if(KillSwitchManager.isHideInventoryKillSwitchOn() && presenter.getProductItem()?.stockStatus != StockStatus.OUT_OF_STOCK ){
            adapter?.addDelegates(
                ProductNameDelegate(),
                DortetroAdapter(),
                ProductFavouriteDelegate { presenter.onFavouriteTap() },
                ProductDescriptionDelegate(),
                ProductPriceDelegate(),
                PromoBannerAdapter(presenter.asPromotionalBannerListener()),
                ProductHomeDeliveryAdapter { presenter.onFindStoreTap() },
                ProductSummaryDelegate(presenter, { presenter.onShareTap() }, { presenter.onSweetnessChartTap() }  ),
                CheckStoreAdapter { presenter.onOtherStoreInventoryTap() },
                RatingCtaAdapter({ presenter.expandDisclaimer() }, { presenter.sendProductSummary() }))
        }
        else{
            adapter?.addDelegates(
                ProductNameDelegate(),
                DortetroAdapter(),
                ProductFavouriteDelegate { presenter.onFavouriteTap() },
                ProductDescriptionDelegate(),
                ProductPriceDelegate(),
                PromoBannerAdapter(presenter.asPromotionalBannerListener()),
                ProductHomeDeliveryAdapter { presenter.onFindStoreTap() },
                StorePickUpDelegate { presenter.onOtherStoreInventoryTap() },
                ProductSummaryDelegate(presenter, { presenter.onShareTap() }, { presenter.onSweetnessChartTap() }  ),
                CheckStoreAdapter { presenter.onOtherStoreInventoryTap() },
                RatingCtaAdapter({ presenter.expandDisclaimer() }, { presenter.sendProductSummary() }))
        }

        // Installs the new adapter so later item updates reach this instance.
        adapter?.let { binding?.productDetailsRecyclerView?.adapter = it }
    }

    /**
     * Opens the sweetness chart dialog on a transparent background, and tapping its layout
     * dismisses it.
     */
    override fun clearSelection() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_sweetness_chart)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<LinearLayout>(R.id.dialog_sweetness_layout)?.setOnClickListener{
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The host decides whether to open the cart, based on shouldOpenCart.
     */
    override fun showProduct(productItem: DetailedProductItem, shouldOpenCart:Boolean){
        val getData = getSelectedStore()
        getData?.openQuantities(productItem, shouldOpenCart)
    }

    /**
     * Shows the placeholder until the image at the URL loads.
     */
    override fun showTitle(imageUrl: String) {
        binding?.productDetailsMainImage?.let{
            it.loadImageWithOptions(imageUrl,
                placeholder = R.drawable.ic_image_placeholder)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request 2976 with either RESULT_OK or 213, favourites are refreshed and 213 is
        // passed on as the activity's result. Any other result goes to super, and the request code
        // alone goes to the presenter.
        if (requestCode == 2976 && (resultCode == Activity.RESULT_OK || resultCode == 213)) {
            presenter.refreshFavourites()
            requireActivity().setResult(213)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            presenter.onReviewsScreenResult(requestCode)
        }
    }



    /**
     * Animates translationY from its current value to the target. setAutoCancel stops an earlier
     * animator on the same footer and property, so quick toggles do not fight.
     */
    private fun animateTranslation(isVisible: Boolean) {
            binding?.apply {
                val translation = if (isVisible) 1f else footerContainer.height.toFloat()
                val translate =
                    ObjectAnimator.ofFloat(footerContainer, "translationY", translation)
                translate.addUpdateListener {
                    val newTranslationY = it.animatedValue
                    footerContainer.translationY = newTranslationY as Float
                }
                translate.setAutoCancel(true)
                translate.start()
        }
    }
}
