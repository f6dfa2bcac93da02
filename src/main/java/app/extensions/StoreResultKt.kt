/*
 * Derives display values for a store search result: a pickup-availability string resource and a
 * favourite toggle state.
 */
package app.extensions

import androidx.annotation.StringRes
import app.checkout.FavouriteStoreManager
import com.dalnotra.api.swagger.models.StoreResult
import com.dalnotra.lcbo.R
import com.dalnotra.lcbo.common.views.ToggleState

@get:StringRes
val StoreResult.clickCollectLabel: Int
	get() {
		// Uses the available label only when the store reports click-and-collect.
		return if (isClickAndCollectAvailable)
			R.string.sameday_pickup_available_label
		else
			R.string.click_collect_search_not_available__label
	}

val StoreResult.pickupStatus: ToggleState
	get() {
		val favouriteStoreId = locationNumber
		// The state is checked exactly when FavouriteStoreManager reports this location number as
		// the favourite.
		val isFavouriteStore = FavouriteStoreManager.isFavouriteStore(favouriteStoreId)
		return if (isFavouriteStore)
			ToggleState.CHECKED
		else
			ToggleState.UNCHECKED
	}
