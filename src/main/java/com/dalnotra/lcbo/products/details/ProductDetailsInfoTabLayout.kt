/*
 * A vertical compound view that pairs a TabLayout with a description panel and a reviews panel,
 * and switches which panel is visible as tabs are selected. Data and listeners are forwarded
 * rather than handled here. The product and disclaimer go to the description panel, review data
 * and the reviews listener go to the reviews panel, and share and sweetness clicks go to the
 * description panel. Selecting a tab in code goes through the same listener as a user tap.
 */
package com.dalnotra.lcbo.products.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R
import app.reviews2.ProductDisplayPageReviewData

class ProductDetailsInfoTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val descriptionLayout: ProductDetailsDescriptionLayout
    private val reviewsLayout: ProductDetailsReviewsLayout
    private val tabLayout: TabLayout

    init {
        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.view_product_details_info_tab, this, true)
        descriptionLayout = requireViewById(R.id.product_details_tab_description)
        reviewsLayout = requireViewById(R.id.product_details_tab_reviews)
        tabLayout = requireViewById(R.id.product_details_tab_layout)

        // Only selection matters here. Unselect and reselect do nothing, so tapping the current
        // tab again leaves the panels as they are.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val position = tab.position
                    showTab(position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Position 0 shows the description and position 1 shows the reviews, each hiding the other
     * panel; any other position changes nothing.
     */
    private fun showTab(selectedPosition: Int) {
        when(selectedPosition) {
            0 -> {
                reviewsLayout.visibility = GONE
                descriptionLayout.visibility = VISIBLE
            }
            1 -> {
                descriptionLayout.visibility = GONE
                reviewsLayout.visibility = VISIBLE
            }
        }
    }

    public fun bindProduct(productItem: DetailedProductItem,
                           reviewData: ProductDisplayPageReviewData?,
                           disclaimer: String?) {
        descriptionLayout.bindProduct(productItem, disclaimer)
        // reviewData may be null and is passed on unchanged to the reviews panel.
        reviewsLayout.setReviewData(reviewData)
    }

    fun selectReviewsTab() {
        // Selecting tab 1 fires onTabSelected, which calls showTab(1) to swap the panels. If the
        // layout has fewer than two tabs, getTabAt returns null and nothing happens.
        tabLayout.getTabAt(1)?.select()
    }

    fun setReviewTabListener(listener: ProductDetailsReviewsLayout.ReviewsListener) {
        reviewsLayout.setListener(listener)
    }

    fun setShareClickListener(clickListener: View.OnClickListener) {
        descriptionLayout.setShareClickListener(clickListener)
    }

    fun setSweetnessListener(listener: View.OnClickListener) {
        descriptionLayout.setSweetnessButtonListener(listener)
    }

    companion object
}
