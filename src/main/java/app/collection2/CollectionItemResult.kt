/*
 * ApiError result pairing a collection item with tag-as-message and status-as-code.
 */
package app.collection2

import app.model.ApiError
import com.dalnotra.api.swagger.models.CollectionItem

class CollectionItemResult(tag: String?, val collectionItem: CollectionItem, status: Int) : ApiError() {
    init {
        message = tag
        code = status
    }
}
