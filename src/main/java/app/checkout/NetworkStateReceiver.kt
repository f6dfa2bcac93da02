/*
 * Tracks whether a Wi-Fi or mobile network is active; each received broadcast refreshes the flag
 * and posts it to ApiHolder.settings as a FlagResult.
 */
package app.checkout

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.core.content.getSystemService
import app.api.ApiHolder
import app.api.FlagResult

object NetworkStateReceiver : BroadcastReceiver() {

    @JvmStatic
    var isConnected = false
        private set

    /**
     * Renamed on the JVM so it does not clash with the property's own isConnected getter.
     */
    @JvmName("connectedNow")
    fun isConnected() = isConnected

    private fun updateConnectionState(context: Context) {
        val manager = context.getSystemService<ConnectivityManager>()
        val ni = manager?.activeNetworkInfo
        // No connectivity service or no active network leaves false.
        isConnected = ni?.run{ type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_MOBILE} ?: false
    }
    fun refresh(context: Context) = updateConnectionState(context)

    override fun onReceive(context: Context, intent: Intent?) {
        updateConnectionState(context)
        ApiHolder.settings.post(FlagResult(isConnected))
    }
}
