/*
 * Lets the user put one product into collections: the product's number, name and image come in as
 * arguments, a presenter loads the collections and answers through the CollectionSelectionView
 * methods, and each checkbox change goes to the presenter with the product number. Done asks the
 * presenter to settle the checked state, after which it calls finishWithResult or close, both of
 * which finish the hosting activity. New collections are made in a separate activity and reloaded
 * on return.
 */
package com.dalnotra.lcbo.products.collections

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.collections.CollectionSelectionItem
import app.collections.CollectionSelectionPresenter
import app.collections.CollectionSelectionView
import app.collections.CollectionSelectorAdapter
import app.databinding.AddToCollectionBinding
import app.extensions.loadImageWithPlaceholder
import app.text.DialogFactory
import com.dalnotra.api.swagger.models.DetailedProductItem
import com.dalnotra.api.swagger.models.ProductItem
import com.dalnotra.lcbo.common.views.ItemActionListener
import ui.BaseFragment

/**
 * Lists the user's collections with a check box each, checked where the product is already
 * saved; each tick adds the product to that collection or takes it out. Done closes the screen
 * and tells the caller whether anything was changed.
 */
class AddToCollectionFragment : BaseFragment(), CollectionSelectionView, ItemActionListener {

    companion object {
        /**
         * The result the screen finishes with when a collection was changed, so the caller
         * reloads its lists.
         */
        const val RESULT_COLLECTIONS_CHANGED = 213

        /**
         * Request code that marks the add-collection screen's reply in onActivityResult.
         */
        private const val ADD_COLLECTION_REQUEST = 1002
        private const val ITEM_NUMBER = "ITEM_NUMBER"
        private const val ITEM_NAME = "ITEM_NAME"
        private const val IMAGE_URL = "IMAGE_URL"

        fun newInstanceWithProduct(productItem: ProductItem) =
            newInstance(productItem.itemNumber, productItem.itemName, productItem.imageUrlThumb)

        fun newInstanceWithDetailedProduct(productItem: DetailedProductItem) =
            newInstance(productItem.itemNumber, productItem.itemName, productItem.imageUrlThumb)

        /**
         * Any of the three may be null; a null item number makes ticks do nothing, since
         * onItemAction needs it.
         */
        private fun newInstance(itemNumber: String?, itemName: String?, imageUrl: String?) =
            AddToCollectionFragment().apply {
                arguments = Bundle().apply {
                    putString(ITEM_NUMBER, itemNumber)
                    putString(ITEM_NAME, itemName)
                    putString(IMAGE_URL, imageUrl)
                }
            }
    }

    private lateinit var presenter: CollectionSelectionPresenter
    private lateinit var binding: AddToCollectionBinding
    /**
     * Built with the fragment as its ItemActionListener, so every tick arrives in onItemAction.
     */
    private val adapter = CollectionSelectorAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddToCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.collectionProductHeader.collectionProductTextView.text = arguments?.getString(ITEM_NAME)
        binding.collectionProductHeader.collectionProductImageView.loadImageWithPlaceholder(arguments?.getString(IMAGE_URL))

        binding.collectionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.collectionsRecyclerView.adapter = adapter

        binding.createNewCollectionButton.setOnClickListener { openAddCollection() }
        binding.emptyLayout.createCollectionButton.setOnClickListener { openAddCollection() }
        // The presenter is assigned further down; clicks can only come after onViewCreated has
        // returned, so the lambda finds it set.
        binding.doneCollectionButton.setOnClickListener { presenter.updateCheckedState() }

        // Registered before attaching, since attaching sends the fetch whose reply it waits for.
        presenter = CollectionSelectionPresenter()
        presenter.register()
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Torn down in the reverse of the setup order, since the view binding is about to go away.
        presenter.detachView()
        presenter.unregister()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A collection made on the add screen is listed at once, ready to be ticked.
        if (requestCode == ADD_COLLECTION_REQUEST && resultCode == Activity.RESULT_OK) {
            presenter.loadCollections()
        } else {
            // Any other request, or a cancelled add, falls through to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun openAddCollection() {
        startActivityForResult(AddCollectionActivity.newIntent(requireContext()), ADD_COLLECTION_REQUEST)
    }

    /**
     * Read from the arguments each time; null when the screen was built without an item number.
     */
    override fun getItemNumber(): String? = arguments?.getString(ITEM_NUMBER)

    override fun onItemAction(type: Int, item: CollectionSelectionItem, isSelected: Boolean) {
        // The action type is ignored: any action counts as a toggle of that collection for this
        // product.
        getItemNumber()?.let { presenter.onItemToggled(item.collectionItem.id, it, isSelected) }
    }

    override fun showCollections(items: List<CollectionSelectionItem>) {
        binding.emptyLayout.root.visibility = View.GONE
        binding.collectionsRecyclerView.visibility = View.VISIBLE
        // Copied into a new mutable list so the adapter doesn't share the presenter's list.
        adapter.replaceItems(items.toMutableList())
    }

    override fun updateItem(index: Int, item: CollectionSelectionItem) {
        // Replaces only the row at index, leaving the rest of the list as it is.
        adapter.setItemAt(index, item)
    }

    override fun showEmptyState() {
        binding.collectionsRecyclerView.visibility = View.GONE
        binding.emptyLayout.root.visibility = View.VISIBLE
    }

    override fun showLoading() {
        binding.loadingLayout.setLoading(true)
    }

    override fun hideLoading() {
        binding.loadingLayout.setLoading(false)
    }

    override fun showError() {
        DialogFactory.generalErrorDialog(requireContext()).show()
    }

    override fun close() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED.
        requireActivity().finish()
    }

    override fun finishWithResult(itemsChanged: Boolean) {
        with(requireActivity()) {
            // Example: Done after a change gives 213; Done with no change gives RESULT_CANCELED,
            // the same as close.
            setResult(if (itemsChanged) RESULT_COLLECTIONS_CHANGED else Activity.RESULT_CANCELED)
            finish()
        }
    }
}
