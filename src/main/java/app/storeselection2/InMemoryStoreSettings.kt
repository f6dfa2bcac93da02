/*
 * Keeps the selected store only in a field, which is lost with the object. Address and location
 * setters discard their input, their getters return null and false, and store writes always report
 * success.
 */
package app.storeselection2

import com.dalnotra.api.swagger.models.StoreResult
import storelocator.StoreSelectionStore

class InMemoryStoreSettings : StoreSelectionStore {
  override fun getAddress(): String? {
    return null
  }

  override fun setAddress(clientId: String) {}

  private var store: StoreResult? = null

  override fun getStore(): StoreResult? = store

  override fun isLocationEnabled(): Boolean {
      return false
    }
  override fun setLocationEnabled(value: Boolean) {}

  override fun resetStore(): Boolean {
    store = null
    return true
  }

  override fun setStore(store: StoreResult): Boolean {
    this.store = store
    return true
  }
}
