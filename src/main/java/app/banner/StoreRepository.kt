/*
 * Supplies the current store by checking an in-memory cache first, then a preferences-backed
 * cache, then the network. The network lookup picks the nearest store when the location status is
 * GOOD and a location is known; otherwise it loads the store with location number "217". Stores
 * from loadStore's network paths, saveStore and refreshStore are written to the memory cache. Only
 * saveStore also writes a store to preferences.
 */
package app.banner

import android.annotation.SuppressLint
import app.checkout.LocationStatus
import app.checkout.LocationTracker
import app.rx2.UseCase
import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.api.swagger.models.StoreResult
import io.reactivex.Single
import storelocator.StoreSelectionStore

class StoreRepository(
    private val prefsSource: StoreSelectionStore,
    private val memorySource: StoreSelectionStore,
    private val defaultApi: DefaultApi
) : UseCase<Unit, StoreResult>() {

    override fun execute(params: Unit): Single<StoreResult> {
        return loadStore()
    }

    fun hasStoredStore(): Boolean {
        // Returns the location-enabled flag from preferences, the same flag that setPrefsStoreFlag
        // writes.
        return prefsSource.isLocationEnabled
    }

    /**
     * Returns the store cached in memory or in preferences; otherwise fetches the nearest store
     * when the location status is good and a location is known, else the default store.
     */
    fun loadStore(): Single<StoreResult> {
        var store = memorySource.getStore()
        if (store != null) {
            return Single.just(store)
        }
        store = prefsSource.getStore()
        if (store != null) {
            // Copying the preferences store into memory lets later calls return at the first
            // check.
            memorySource.setStore(store)
            return Single.just(store)
        }
        val locationStatus = LocationTracker.getInstance().getStatus()
        val location = LocationTracker.getCurrentLocation()
        return if (locationStatus == LocationStatus.GOOD && location != null) {
            fetchNearbyStore(location.longitude, location.latitude)
        } else {
            fetchDefaultStore()
        }
    }

    @SuppressLint("CheckResult")
    fun refreshStore(locationNumber: String) {
        defaultApi.storesLocationNumberGet(
            locationNumber,
            null, null, null
        )
            .subscribe({ store ->
                memorySource.setStore(store)
            }, {
                // On failure it retries once with "217"; the guard stops any further retry when
                // "217" itself fails, so the recursion ends.
                if (locationNumber != "217") refreshStore("217")
            })
    }

    fun fetchDefaultStore(): Single<StoreResult> {
        return defaultApi.storesLocationNumberGet(
            "217",
            null, null, null
        )
            .map { store: StoreResult ->
                memorySource.setStore(store)
                return@map store
            }
            .singleOrError()
    }

    @SuppressLint("CheckResult")
    fun fetchStoreByNumber(locationNumber: String): Single<StoreResult> {
        return defaultApi.storesLocationNumberGet(
            locationNumber,
            null, null, null
        )
            .singleOrError()
    }

    private fun fetchNearbyStore(longitude: Double, latitude: Double): Single<StoreResult> {
        return defaultApi.storesGet(
            longitude, latitude, null,
            null, null, 1, null, null, null
        )
            .map { storesList ->
                val store = storesList.first()
                memorySource.setStore(store)
                storesList.first()
            }
            .singleOrError()
    }

    fun saveStore(store: StoreResult): Boolean {
        memorySource.setStore(store)
        // The memory cache is updated even when the preferences write returns false.
        return prefsSource.setStore(store)
    }

    fun setPrefsStoreFlag(enabled: Boolean) {
        prefsSource.isLocationEnabled = enabled
    }

    fun resetStore(): Boolean {
        memorySource.resetStore()
        return prefsSource.resetStore()
    }

}
