package app.storeselection2

import com.dalnotra.api.swagger.models.StoreResult
import storelocator.StoreSelectionStore

/**
 * Keeps the selected store in memory only. The address and location flag are never kept, so they
 * always read as null and false.
 */
internal class InMemoryStoreSettings : StoreSelectionStore {
  override fun getAddress(): String? {
    return null
  }

  override fun setAddress(clientId: String) {}

  override var store: StoreResult? = null
    private set

  override var isLocationEnabled: Boolean
    get() {
      return false
    }
    set(value) {}

  /**
   * Clears the held store and always reports success.
   */
  override fun getLocationAvailable(): Boolean {
    store = null
    return true
  }

  override fun isSameStore(store: StoreResult): Boolean {
    this.store = store
    return true
  }
}
