/*
 * Lists every review of a product in one RecyclerView whose rows come from delegates for the
 * header, loading row, sort control and each review. The presenter drives the screen. It is
 * attached in onCreate with the header data from the launching intent. It then calls back into
 * setupAdapter, the show methods and the scroll-listener methods to push new item lists and say
 * which rows changed. Paging relies on a scroll listener that asks the presenter for more rows
 * once the list nears its end.
 */
package com.dalnotra.lcbo.ratings.allreviews

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.StoreResultsAdapter
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.base.BaseToolbarActivity
import com.dalnotra.lcbo.ratings.ReviewItemView
import com.dalnotra.lcbo.ratings.write.WriteReviewActivity
import app.review.ProductRatingItem
import app.reviews3.AllReviewsHeaderData
import app.reviews3.AllReviewsHeaderDelegate
import app.reviews3.AllReviewsLoadingDelegate
import app.reviews3.AllReviewsView
import app.reviews3.AllReviewsAdapter as ReviewItemDelegate
import app.reviews3.ReviewsContract
import reviewlist.ReviewsSortDelegate
import app.reviews2.ReviewSort

class AllReviewsActivity : BaseToolbarActivity(), AllReviewsView {

    /**
     * Must be assigned before onCreate runs, since onCreate calls attach on it at once; nothing in
     * this class sets it.
     */
    lateinit var presenter: ReviewsContract

    /**
     * Shared by every update path: each show method replaces the item list wholesale and then
     * sends only the change notification for the rows the presenter named.
     */
    private val adapter = AllReviewsAdapter()

    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recyclerView = requireViewById(R.id.see_all_review_recycler_view)
        // The cast requires the layout to declare a LinearLayoutManager on this RecyclerView; the
        // scroll listener reads positions from it.
        layoutManager = recyclerView.layoutManager as LinearLayoutManager
        setToolbarTitle(R.string.all_reviews_title)
        setToolbarTitleColor(R.color.white)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        setLeftButtonTint(R.color.white)
        // The key must match the one written in createIntent; the value is null when the activity
        // starts without that extra.
        val data = intent.getParcelableExtra<AllReviewsHeaderData>("intent_extra_key_data")
        presenter.attach(this, data)
    }

    override fun showReviews(adapterItems: List<Any>, headerPosition: Int) {
        adapter.setItems(adapterItems)
        adapter.notifyItemRemoved(headerPosition)
    }

    override fun setupAdapter(
        adapterItems: List<Any>,
        starRatingProvider: (Float) -> Unit,
        reviewItemViewListener: ReviewItemView.ReviewItemListener2,
        sortOptionSelectionListener: (ReviewSort) -> Unit
    ) {
        adapter.setItems(adapterItems)
        // Each delegate takes the callback for its own row type: star ratings for the header, the
        // sort choice for the sort row and item actions for reviews.
        adapter.addDelegates(
            AllReviewsHeaderDelegate(starRatingProvider),
            AllReviewsLoadingDelegate(),
            ReviewsSortDelegate(sortOptionSelectionListener),
            ReviewItemDelegate(reviewItemViewListener)
        )
        recyclerView.adapter = adapter
    }

    override fun addScrollListener(offset: Int) {
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Holds the index of the last fully visible row, or -1 when none is, not a count.
                // Example: with 25 items and offset 5, loadMore fires once row 20 is fully
                // visible, and again on every later scroll event while that still holds.
                val visibleItemCount: Int = layoutManager.findLastCompletelyVisibleItemPosition()
                if (visibleItemCount >= layoutManager.itemCount - offset) {
                    presenter.loadMore()
                }
            }
        }
        // The listener is kept in a field so removeScrollListener can detach this exact instance;
        // removeScrollListener therefore needs this method to have run first, or the lateinit
        // field is unset.
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun removeScrollListener() {
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun showReviewsInserted(adapterItems: List<Any>, headerPosition: Int, position: Int) {
        adapter.setItems(adapterItems)
        // The second argument is used as the count of rows inserted from headerPosition on, and
        // that first row is then refreshed as well.
        adapter.notifyItemRangeInserted(headerPosition, position)
        adapter.notifyItemChanged(headerPosition)
    }

    override fun showReviewsRemoved(adapterItems: List<Any>, headerPosition: Int, position: Int) {
        adapter.setItems(adapterItems)
        // The removed rows include the old loading row; the new loading row takes its place.
        adapter.notifyItemRangeRemoved(headerPosition, position)
        adapter.notifyItemInserted(headerPosition)
    }

    override fun openWriteReview(data: ProductRatingItem) {
        WriteReviewActivity.start(this, data)
    }

    override val contentLayoutId: Int get() = R.layout.activity_all_reviews

    /**
     * Only swaps the backing list, so every setItems call must be followed by a notify call, as
     * the show methods do.
     */
    class AllReviewsAdapter : StoreResultsAdapter() {
        override fun setItems(items: List<*>) {
            this.items = items
        }
    }

    companion object {

        /**
         * requireActivity throws if the fragment is not attached; the result returns to the
         * fragment with the given requestCode.
         */
        fun startForResult(
            fragment: Fragment,
            data: AllReviewsHeaderData,
            requestCode: Int
        ) {
            val activity = fragment.requireActivity()
            fragment.startActivityForResult(createIntent(activity, data), requestCode)
        }

        private fun createIntent(
            context: Activity?,
            data: AllReviewsHeaderData?
        ): Intent {
            val intent = Intent(context, AllReviewsActivity::class.java)
            intent.putExtra("intent_extra_key_data", data)
            return intent
        }
    }
}
