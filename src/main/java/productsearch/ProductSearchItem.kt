/*
 * A search list row is a ProductSearchItem pairing an ItemType with its content, such as a
 * HeaderItem or a LookaheadItem. Editing state is a separate flag on the header and on each
 * suggestion row, and nothing links them, so entering edit mode means setting it on each one.
 */
package productsearch

import androidx.annotation.StringRes
import com.dalnotra.api.swagger.models.LookaheadResult

/**
 * The kinds of rows of the product search list; each one's ordinal is its RecyclerView view type.
 */
enum class ItemType {
    /**
     * Reordering these changes the view types.
     */
    HEADER,
    UPC_CTA,
    LOOKAHEAD_ITEM,
    POPULAR_ITEM
}

/**
 * One row of the product search list: its kind and what it shows.
 */
class ProductSearchItem<T>(@JvmField val type: ItemType, @JvmField val value: T)

/**
 * A section title (suggestions, recent or popular searches). A clearable header, the recent
 * searches' one, shows an edit button until editing starts.
 */
class HeaderItem(private var clearable: Boolean, @StringRes val titleResId: Int) {

    private var editing = false

    fun isEditing(): Boolean = editing

    fun isClearable(): Boolean = clearable

    /**
     * Reads the same flag as isClearable, so hideClearButton also hides the edit button.
     */
    fun isEditVisible(): Boolean = clearable

    fun hideClearButton() {
        clearable = false
    }

    fun setEditing(editing: Boolean) {
        this.editing = editing
    }
}

/**
 * A suggestion or a recent search. While its section is being edited it shows a button that
 * removes it.
 */
class LookaheadItem(val lookaheadResult: LookaheadResult) {

    private var editing = false

    fun getResult(): LookaheadResult = lookaheadResult

    fun isCloseVisible(): Boolean = editing

    fun setEditing(editing: Boolean) {
        this.editing = editing
    }
}
