/*
 * Narrows the inherited store loading to one product. Favourite-store updates and nearby-store
 * searches both pass storeNumber, and nearby searches use getPage() as the radius.
 */
package productdetail

import android.location.Location
import app.checkout.FavouriteStoreManager
import app.storeselection.StoresPresenter
import app.stores.StoresSearchTask

class StorePresenter : StoresPresenter() {

    var storeNumber: String? = null
    var cncOnly: Boolean = false

    override fun loadFavouriteStores(location: Location?) {
        FavouriteStoreManager.sendLocationUpdate("StoresPresenterFavsTID", location, storeNumber)
    }

    override fun loadNearbyStoresAt(currentLocation: Location) {
        StoresSearchTask.Builder()
            .setTag("StoresPresenterNearestTID")
            .setLatitude(currentLocation.latitude)
            .setLongitude(currentLocation.longitude)
            .setSearchTerm(storeNumber)
            .setRadius(getPage())
            .apply {
                // When cncOnly is false, setOnline is never called and the builder keeps its own
                // default.
                if (cncOnly) {
                    setOnline(true)
                }
            }
            .build()
            .execute()
    }
}
