/*
 * Pairs a collection with the checkbox and save-result states that the selection presenter changes
 * in place and the selector adapter draws.
 */
package app.collections

import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.lcbo.common.views.CheckState
import com.dalnotra.lcbo.common.views.SaveState

data class CollectionSelectionItem(
    val collectionItem: CollectionItem,
    var checkBoxState: CheckState,
    var operationResultState: SaveState
)
