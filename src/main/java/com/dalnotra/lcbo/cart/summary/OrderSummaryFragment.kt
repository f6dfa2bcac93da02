/*
 * Shows one order's summary list with a reorder or cancelled action button, acting as the view
 * that an OrderDetailsPresenter drives. The order ID arrives through fragment arguments.
 * onViewCreated attaches the presenter and asks it to load the order, and the presenter calls back
 * into setLoading, showOrderSummary, the error-state methods and the dialogs. Clicks from list
 * rows, the action button, dialogs and the error button go to the presenter or start other
 * activities. The presenter is attached in onViewCreated and detached in onDestroyView.
 */
package com.dalnotra.lcbo.cart.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.OrderSummaryBinding
import app.order.OrderDetailsPresenter
import order.OrderDetailsView
import order.OrderSummaryAdapter
import app.orderhistory.ui.OrderProductViewHolder
import app.review.ProductRatingItem
import app.text.DialogFactory
import app.text.Snackbars
import app.ui.replaceBraces
import com.dalnotra.api.swagger.models.OrderHistoryProductItem
import com.dalnotra.api.swagger.models.OrderStatus
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.products.details.ProductDetailsActivity
import com.dalnotra.lcbo.ratings.write.WriteReviewActivity
import ralletix.OrderRowBase
import ui.BaseFragment

class OrderSummaryFragment : BaseFragment(), OrderDetailsView, OrderProductViewHolder.OrderProductListener {

    companion object {
        /**
         * Stores the ID under .ORDER_SUMMARY_ID. A null orderID comes back from getString as the
         * empty default, which makes loadOrder throw.
         */
        fun createFragment(orderID: String?): OrderSummaryFragment {
            val summaryFragment = OrderSummaryFragment()

            val bundle = Bundle()
            bundle.putString(".ORDER_SUMMARY_ID", orderID)
            summaryFragment.arguments = bundle

            return summaryFragment
        }
    }

    lateinit var binding: OrderSummaryBinding

    /**
     * Never assigned in this class; while it is null, loading, clicks and retries that go through
     * it do nothing.
     */
    @JvmField
    var presenter: OrderDetailsPresenter? = null
    private var adapter: OrderSummaryAdapter? = null

    /**
     * Mirrors the last setLoading value so canGoBack can block leaving the screen during a load.
     */
    private var loading: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OrderSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.attachView(this)

        val bundle = arguments
        if (bundle != null) {
            loadOrder(bundle.getString(".ORDER_SUMMARY_ID", ""))
        }
    }

    /**
     * An empty ID is rejected before the presenter is asked. The error button listener is set
     * here, so both error states share it and it routes to presenter.retry.
     */
    private fun loadOrder(orderID: String) {
        if (orderID.isEmpty()) {
            throw IllegalArgumentException("Expected valid orderID")
        }
        presenter?.loadOrder(orderID)
        binding.errorLayout.genericErrorButton.setOnClickListener {
            onSupportClick()
        }
    }

    override fun setLoading(loading: Boolean) {
        binding.loadingSpinner.visibility = if (loading) View.VISIBLE else View.GONE
        this.loading = loading
        // Starting a load hides any earlier error page; ending one leaves the error layout as the
        // error-state methods last set it.
        if (this.loading) {
            binding.errorLayout.root.visibility = View.GONE
        }
    }

    override fun showErrorDialog() {
        val context = requireContext()
        // The confirm action goes to presenter.showItemCount, the same call that retryOrder makes
        // from the retry dialog.
        val dialog = DialogFactory.reorderPartialDialog(context) {
            reloadOrder()
        }
        dialog.show()
    }

    override fun showRetryDialog() {
        val context = requireContext()
        val dialog = DialogFactory.reorderCartDialog(context) {
            retryOrder()
        }
        dialog.negativeButton { it.dismiss() }.show()
    }

    override fun showItemsAddedToast(itemCount: Int) {
        view?.let { view ->
            val snackbarMessage = getString(R.string.items_added_cart_label).replaceBraces("$itemCount")
            Snackbars.showSnackbarMessage(view, snackbarMessage)
        }
    }

    override fun onSummaryCleared() {
    }

    override fun showOrderSummary(orderSummaryRowDataList: List<OrderRowBase>, orderStateEnum: OrderStatus) {
        binding.errorLayout.root.visibility = View.GONE
        binding.summaryList.visibility = View.VISIBLE
        binding.ctaButton.visibility = View.VISIBLE
        // A new adapter is built on each call, replacing the list contents instead of updating
        // them.
        updateActionButton(orderStateEnum)
        adapter = OrderSummaryAdapter(orderSummaryRowDataList, orderStateEnum, this)
        binding.summaryList.adapter = adapter
    }

    override fun showNetworkErrorState() {
        // Both error states share one layout and button; only the texts and icon differ, and they
        // are filled in before the layout is made visible.
        showNetworkError()
        binding.errorLayout.root.visibility = View.VISIBLE
        binding.summaryList.visibility = View.GONE
        binding.ctaButton.visibility = View.GONE
    }

    override fun showFavsErrorState() {
        showFavsServerError()
        binding.errorLayout.root.visibility = View.VISIBLE
        binding.summaryList.visibility = View.GONE
        binding.ctaButton.visibility = View.GONE
    }

    private fun showNetworkError() {
        binding.errorLayout.apply {
            genericErrorButton.text = getString(R.string.network_error_page_cta)
            genericErrorIcon.setImageResource(R.drawable.img_network_error)
            genericHeaderText.text = getString(R.string.network_error_page_header)
            genericSupporting1Text.text = getString(R.string.network_error_page_supporting_1)
            genericSupporting2Text.text = getString(R.string.network_error_page_supporting_2)
        }
    }

    private fun showFavsServerError() {
        binding.errorLayout.apply {
            genericErrorButton.text = getString(R.string.favs_server_error_cta)
            genericErrorIcon.setImageResource(R.drawable.ic_generic_error)
            genericHeaderText.text = getString(R.string.favs_server_error_header)
            genericSupporting1Text.text = getString(R.string.favs_server_error_supporting_1)
            genericSupporting2Text.text = getString(R.string.favs_server_error_supporting_2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so the presenter is attached only while this
        // view and its binding exist.
        presenter?.detachView()
    }

    override fun showCtaButton(show: Boolean) {
        binding.ctaButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun updateActionButton(orderStateEnum: OrderStatus) {
        // A cancelled order gets the cancelled label on a disabled button. Any other status gets
        // the reorder text on an enabled button, whose click asks the presenter to update buttons.
        val cta: String = if (orderStateEnum == OrderStatus.CANCELLED) {
            getString(R.string.checkout_cancelled_label)
        } else {
            getString(R.string.checkout_reorder_cta)
        }
        binding.apply {
            ctaButton.text = cta
            ctaButton.isEnabled = isActionEnabled(orderStateEnum)
            ctaButton.setOnClickListener { presenter?.updateButtons() }
        }
    }

    private fun isActionEnabled(orderStateEnum: OrderStatus): Boolean {
        return orderStateEnum != OrderStatus.CANCELLED
    }

    private fun reloadOrder() {
        presenter?.showItemCount()
    }

    fun retryOrder() {
        presenter?.showItemCount()
    }

    /**
     * Image and title taps go through the presenter, while openProductDetails2 starts the product
     * details screen directly with the item number.
     */
    override fun openProductImage(productItem: OrderHistoryProductItem) {
        presenter?.onProductImageClick(productItem)
    }

    override fun openProductDetails(productItem: OrderHistoryProductItem) {
        presenter?.onProductTitleClick(productItem)
    }

    /** Opens the PDP */
    override fun openProductDetails2(productItem: OrderHistoryProductItem) {
        ProductDetailsActivity.startWithItemNumber(requireContext(), productItem.itemNumber)
    }

    override fun openWriteReview(writeReviewData: ProductRatingItem) {
        WriteReviewActivity.start(requireActivity(), writeReviewData)
    }

    override fun addToCart(writeReviewData: ProductRatingItem) {
        presenter?.writeReview(writeReviewData)
    }

    /**
     * Used by OrderSummaryActivity's back handling: it returns false while loading, so back
     * presses are ignored until setLoading(false).
     */
    fun canGoBack(): Boolean {
        return !loading
    }

    fun onSupportClick() {
        presenter?.retry()
    }
}
