/*
 * Hosts the collection-editing fragment for the CollectionItem passed in the launching intent, and
 * sets the edit title and back icon on each resume. The back button is ignored while loading.
 */
package com.dalnotra.lcbo.products.collections

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.lcbo.R
import ui.BaseFragment
import ui.ToolbarFragmentActivity

class EditCollectionActivity : ToolbarFragmentActivity() {

    companion object {
        fun newIntent(context: Context, collectionItem: CollectionItem): Intent {
            return Intent(context, EditCollectionActivity::class.java).apply {
                putExtra("collection_item", collectionItem)
            }
        }
    }

    private lateinit var selectedCollection: CollectionItem
    private var fragment: CollectionEditFragment? = null

    /**
     * Needs selectedCollection, which onCreate fills after super.onCreate; reading it before then
     * throws because the property is lateinit.
     */
    override fun createFragment(): BaseFragment = CollectionEditFragment.newInstance(selectedCollection).also { fragment = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is a non-null cast, so an intent without this extra throws here rather than
        // yielding null.
        selectedCollection = intent.getSerializableExtra("collection_item") as CollectionItem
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
        setToolbarTitle(resources.getString(R.string.favs_list_edit_header))
        setLeftButtonDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_back_button))
    }
}
