/*
 * Hosts the screen for adding a product to a collection, choosing the fragment variant from
 * whichever product extra the launching intent carries. onCreate reads both extras. createFragment
 * prefers the plain ProductItem, falls back to the DetailedProductItem, and returns null if
 * neither is present. The back button finishes the screen only while nothing is loading.
 */
package com.dalnotra.lcbo.products.collections

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.ProductItem
import com.dalnotra.lcbo.R
import ui.BaseFragment
import ui.ToolbarFragmentActivity

class AddProductToCollectionActivity : ToolbarFragmentActivity() {

    companion object {
        /**
         * Stores the product under the key that onCreate reads into detailedProductItem.
         */
        fun newIntent(context: Context, productItem: DetailedProductItem): Intent {
            return Intent(context, AddProductToCollectionActivity::class.java).apply {
                putExtra("SELECTED_DETAILED_PRODUCT", productItem)
            }
        }
    }

    private var fragment: AddToCollectionFragment? = null

    private var productItem: ProductItem? = null

    private var detailedProductItem: DetailedProductItem? = null

    /**
     * Copies the two mutable fields into locals so that the null checks smart-cast.
     */
    override fun createFragment(): BaseFragment? {
        val product = productItem
        val detailedProduct = detailedProductItem
        if (product != null) {
            fragment = AddToCollectionFragment.newInstanceWithProduct(product)
        } else if (detailedProduct != null) {
            fragment = AddToCollectionFragment.newInstanceWithDetailedProduct(detailedProduct)
        }
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each extra is cast to a nullable type, so a missing key leaves its field null instead of
        // throwing.
        productItem = intent.getSerializableExtra("SELECTED_PRODUCT") as ProductItem?
        detailedProductItem = intent.getSerializableExtra("SELECTED_DETAILED_PRODUCT") as DetailedProductItem?
    }

    override fun onDestroy() {
        super.onDestroy()
        fragment = null
    }

    override fun onLeftButtonClicked() {
        if (!isLoading) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(resources.getString(R.string.favs_list_add_to_collection_title_bar))
        setLeftButtonDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_back_button))
    }
}
