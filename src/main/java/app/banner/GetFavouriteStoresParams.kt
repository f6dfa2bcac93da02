/*
 * Query for nearby stores: a location, an optional item number, a store count and two optional
 * availability flags.
 */
package app.banner

import android.location.Location

data class GetFavouriteStoresParams(
    var location: Location,
    var itemNumber: String?,
    var numStores: Int,
    var pickupAvailable: Boolean?,
    var clickAndCollectAvailable: Boolean?
)
