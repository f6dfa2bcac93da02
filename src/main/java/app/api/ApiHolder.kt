/*
 * Lazily creates a DefaultApi service through NetworkModule and caches it. getApi builds the
 * service on first use, and setBaseUrl clears the cache so the next getApi call rebuilds it with
 * the new URL.
 */
package app.api

import android.text.TextUtils
import api.client.ApiClient
import app.checkout.BusProvider
import app.di4.NetworkModule
import com.dalnotra.api.swagger.DefaultApi

object ApiHolder {

    private lateinit var swaggerClient: ApiClient
    private var api: DefaultApi? = null
    private var baseUrl: String? = null

    @JvmField
    val settings = BusProvider.getApiBus()

    @JvmStatic
    fun getApi(): DefaultApi {
        if (api == null) {
            init()
        }
        return api!!
    }

    private fun init() {
        check(api == null) { "API already initialized" }
        // An empty or null base URL is passed to NetworkModule as null.
        swaggerClient = NetworkModule.createClient(if (TextUtils.isEmpty(baseUrl)) null else baseUrl, true)
        api = swaggerClient.createService(DefaultApi::class.java)
    }

    @JvmStatic
    fun hasBaseUrl() = !TextUtils.isEmpty(baseUrl)

    @JvmStatic
    fun setBaseUrl(url: String?) {
        api = null
        baseUrl = url
    }
}
