/*
 * Sends analytics events along with a visitor id that is kept in the store-selection preferences.
 * The first call creates a random id, and later calls reuse the saved one.
 */
package app.banner

import app.api.services.AnalyticsRepository
import com.dalnotra.api.swagger.models.Analytics
import java.util.UUID
import storelocator.StoreSelectionStore

class VisitorTracker (private val prefsSource: StoreSelectionStore, private val coveoAnalyticsRepository: AnalyticsRepository) {

    private fun getOrCreateVisitorId(): String {
        // When no address is stored, a new random UUID is saved there and returned, so later calls
        // return the same id.
        return prefsSource.address ?: UUID.randomUUID().toString().also {
            prefsSource.address = it
        }
    }

    fun sendAnalytics(params: Analytics) {
        coveoAnalyticsRepository.sendAnalytics(params, getOrCreateVisitorId())
    }
}
