/*
 * Persists store selection in SharedPreferences: the store as Gson JSON, plus an address string
 * and a location flag as plain values. Address and flag writes use apply(), which returns at once.
 * Store writes and resets use commit(), which writes synchronously and returns whether it
 * succeeded, and these methods pass that result back.
 */
package app.storeselection2

import android.content.SharedPreferences
import com.google.gson.Gson
import com.dalnotra.api.swagger.models.StoreResult
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import storelocator.StoreSelectionStore

class PreferencesStoreSettings(private val sharedPreferences: SharedPreferences) : StoreSelectionStore {
  override fun getAddress(): String? {
    return sharedPreferences.getString(KEY_MYSTORE_CLIENT_ID, null)
  }

  override fun setAddress(clientId: String) {
    sharedPreferences.edit().putString(KEY_MYSTORE_CLIENT_ID, clientId).apply()
  }

  override fun getStore(): StoreResult?
    {
      // With no saved JSON the string is null and Gson yields null, so having no selection reads
      // as null.
      return GsonInstrumentation.fromJson(
          Gson(),
          sharedPreferences.getString(KEY_MYSTORE_ID, null),
          StoreResult::class.java)
    }

  override fun isLocationEnabled(): Boolean {
      return sharedPreferences.getBoolean(KEY_LOCATION_FLAG, false)
    }
  override fun setLocationEnabled(value: Boolean) {
      sharedPreferences.edit().putBoolean(KEY_LOCATION_FLAG, value).apply()
    }

  override fun resetStore(): Boolean {
    return sharedPreferences.edit().remove(KEY_MYSTORE_ID).commit()
  }

  override fun setStore(store: StoreResult): Boolean {
    val gson = Gson()
    return sharedPreferences
        .edit()
        .putString(KEY_MYSTORE_ID, GsonInstrumentation.toJson(gson, store))
        .commit()
  }

  companion object {
    private const val KEY_MYSTORE_CLIENT_ID = "com.dalnotra.lcbo.preference.coveo_clientid"
    private const val KEY_MYSTORE_ID = "com.dalnotra.lcbo.preference.mystore_id"
    private const val KEY_LOCATION_FLAG = "com.dalnotra.lcbo.preference.location_flag"
  }
}
