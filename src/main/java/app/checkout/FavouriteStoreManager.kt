/*
 * Keeps an in-memory set of favourite store location numbers in step with server requests and a
 * local store cache. The add, delete and list methods only build and execute tasks. Their results
 * arrive as events on the buses that register() subscribes to, and the @Subscribe handlers then
 * update the set, clear the API cache and touch or clear StoreDatabase entries. register() must
 * run before any results can be received. A sign-out event or a fresh store list empties the set
 * and prepares the store cache before anything is refilled.
 */
package app.checkout

import android.location.Location
import android.text.TextUtils
import app.stores.FavouriteStoreAddEvent
import app.stores.FavouriteStoreAddTask
import app.stores.FavouriteStoreDeleteEvent
import app.stores.FavouriteStoreDeleteTask
import app.stores.FavouriteStoresTask
import app.stores.StoreListEvent
import app.ui2.ApiCache
import com.dalnotra.api.swagger.models.StoreResult
import app.holders.EnabledHolder
import app.checkout.StoreDatabase.cacheStores
import app.checkout.StoreDatabase.clearStoreCache
import app.checkout.StoreDatabase.prepareStoreCache
import app.checkout.StoreDatabase.touchStore
import java.io.IOException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object FavouriteStoreManager {
    /**
     * Location numbers of stores currently marked favourite; read by isFavouriteStore, filled by
     * list and add results, and emptied on sign-out. Because it is a HashSet, adding a number
     * twice has no effect.
     */
    private val favouriteStoreNumbers = HashSet<String>()


    fun addFavouriteStore(transactionID: String, store: StoreResult) {
        FavouriteStoreAddTask.Builder()
            .setTag(transactionID)
            .setStore(store)
            .build()
            .execute()
    }

    /**
     * Builds a FavouriteStoreDeleteTask from the store's location number alone; the transaction ID
     * is passed as the task tag.
     */
    fun sendStoreRequest(transactionID: String, store: StoreResult) {
        FavouriteStoreDeleteTask.Builder()
            .setLocationNumber(store.locationNumber)
            .setTag(transactionID)
            .build()
            .execute()
    }

    fun sendLocationUpdate(transactionID: String, location: Location?, postalCode: String?) {
        val builder = FavouriteStoresTask.Builder()
        builder.setTag(transactionID)
        if (location != null) {
            builder.setLatitude(location.latitude)
            builder.setLongitude(location.longitude)
        }
        if (postalCode != null) {
            builder.setPostalCode(postalCode)
        }
        builder.build()
            .execute()
    }

    /**
     * Unlike sendLocationUpdate it can also pass a page and a municipality. A radius of -1 skips
     * setPage, while null or any other value is passed through, so a null radius calls
     * setPage(null).
     */
    fun sendLocationSearch(transactionID: String, location: Location?, postalCode: String?, visibleRegionRadius: Int?, municipality: String?) {
        val builder = FavouriteStoresTask.Builder()
        builder.setTag(transactionID)
        if (location != null) {
            builder.setLatitude(location.latitude)
            builder.setLongitude(location.longitude)
        }
        if (visibleRegionRadius == null || visibleRegionRadius != -1) {
            builder.setPage(visibleRegionRadius)
        }
        if (municipality != null) {
            builder.setMunicipality(municipality)
        }
        if (postalCode != null) {
            builder.setPostalCode(postalCode)
        }
        builder.build()
            .execute()
    }

    fun register() {
        BusProvider.getApiBus().register(this)
        BusProvider.getUiBus().register(this)
    }

    fun isFavouriteStore(itemNumber: String): Boolean {
        return favouriteStoreNumbers.contains(itemNumber)
    }

    fun addFavouriteStoreNumber(locationNumber: String) {
        favouriteStoreNumbers.add(locationNumber)
    }

    /**
     * Only a disabled state acts here; enabling does nothing, so favourites are not refetched by
     * this handler.
     */
    @Subscribe
    fun onAuthenticationChangedEvent(event: EnabledHolder) {
        if (!event.enabled) {
            clearFavourites()
        }
    }

    private fun clearFavourites() {
        favouriteStoreNumbers.clear()
        prepareStoreCache()
    }

    @Subscribe
    @Throws(IOException::class)
    fun onDeleteFavouriteStore(result: FavouriteStoreDeleteEvent?) {
        // Ignores null events, failed deletes and blank location numbers, so nothing local changes
        // unless the server delete succeeded.
        if (result != null && result.error == null && !TextUtils.isEmpty(result.locationNumber)) {
            ApiCache.clearFavouriteStoresCache()

            if (result.locationNumber == StoreSession.postalCode) {
                StoreSession.setNearestStore(null)
            }
            // Removing a number that is not in the set is a no-op.
            clearStoreCache(result.locationNumber)
            favouriteStoreNumbers.remove(result.locationNumber)
        }
    }

    /**
     * Runs on a background thread. An errored list leaves the existing set untouched, a successful
     * one replaces it wholesale, and a null store list leaves it empty.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onGetFavStores(event: StoreListEvent) {
        if (event.error != null) {
            return
        }
        val retrievedStores = event.stores
        clearFavourites()
        if (retrievedStores != null) {
            for (storeItem in retrievedStores) {
                favouriteStoreNumbers.add(storeItem.locationNumber)
            }
        }
        // When no default Realm instance is available the stores are not cached, although the set
        // has already been rebuilt.
        if (io.realm.Realm.getDefaultInstance() == null) {
            return
        }
        cacheStores(retrievedStores)
    }

    @Subscribe
    @Throws(IOException::class)
    fun onPutFavouriteStore(result: FavouriteStoreAddEvent?) {
        // Requires a successful result carrying a store with a non-blank location number before
        // clearing the API cache and recording that store.
        if (result != null && result.error == null && result.store != null && !TextUtils.isEmpty(result.store.locationNumber)) {
            ApiCache.clearFavouriteStoresCache()
            touchStore(result.store)
            favouriteStoreNumbers.add(result.store.locationNumber)
        }
    }

}
