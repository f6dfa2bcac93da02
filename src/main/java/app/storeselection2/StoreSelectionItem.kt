/*
 * Pairs a store, possibly null, with a checked flag that can change in place.
 */
package app.storeselection2

import com.dalnotra.api.swagger.models.StoreResult

data class StoreSelectionItem(val storeData: StoreResult?, var isChecked: Boolean)
