/*
 * Shows one product's name and image above the inherited store-selection content. newInstance puts
 * the product and the showCncOnly flag into the arguments bundle. onViewCreated reads them back,
 * passes the product's item number and the flag to a StorePresenter and binds the product, all
 * before calling the superclass. The layout binding exists only between onCreateView and
 * onDestroyView, and the inherited binding property resolves through it.
 */
package productdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.StoreQuantitiesBinding
import app.databinding.StoresPageBinding
import app.extensions.loadImageWithPlaceholder
import app.storeselection.StoreSelectionFragment
import app.storeselection.StoresPresenter
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.lcbo.R

class ProductDetailFragment : StoreSelectionFragment() {

    companion object Factory {

        fun newInstance(productItem: DetailedProductItem, showCncOnly: Boolean): ProductDetailFragment {
            val args = Bundle().apply {
                putSerializable("productDataTag", productItem)
                putBoolean("showCncOnlyTag", showCncOnly)
            }
            val fragment = ProductDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var quantitiesBinding: StoreQuantitiesBinding? = null
    /**
     * Resolves to the nested stores page, so the superclass sees null whenever this fragment has
     * no view.
     */
    override val binding: StoresPageBinding? get() = quantitiesBinding?.storesContent
    override var presenter: StoresPresenter = StorePresenter()
    override fun hasProductId() = true
    override fun isShowAllStores(): Boolean = false
    override fun getLayoutResId() = R.layout.fragment_store_quantities

    private fun bindProduct(item: DetailedProductItem) {
        quantitiesBinding?.apply {
            storesProductName.text = item.itemName
            storesProductImage.loadImageWithPlaceholder(item.imageUrlThumb)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        quantitiesBinding = StoreQuantitiesBinding.inflate(inflater, container, false)
        return quantitiesBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.apply {
            // If the product entry is missing, presenter setup and binding are skipped; getBoolean
            // returns false when the flag is absent.
            val productItem = getSerializable("productDataTag") as DetailedProductItem?
            val showCncOnly = getBoolean("showCncOnlyTag")
            productItem?.also {
                (presenter as? StorePresenter)?.apply {
                    // The item number goes into storeNumber, which StorePresenter passes as the
                    // favourites key and as the nearby search term.
                    storeNumber = it.itemNumber
                    cncOnly = showCncOnly
                    bindProduct(it)
                }
            }
        }
        // Called last so that the presenter already holds the item number and flag when the
        // superclass's onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no views are held after destruction; from then on bindProduct does nothing
        // and binding yields null.
        quantitiesBinding = null
    }
}
