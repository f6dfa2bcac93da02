/*
 * Requests one runtime permission through Dexter and passes the outcome on to the caller's
 * PermissionListener2. Before passing it on, a denial and a grant each log an analytics event
 * under the same event name, with a map whose single entry records Denied or Authorized. The
 * request starts only when check() is called at the end of the builder chain.
 */
package app.checkout

import android.content.Context
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

object PermissionHelper {
    @JvmStatic
    fun requestPermission(
            context: Context?,
            permissionName: String?,
            listener: PermissionListener2
    ) {
        Dexter.withContext(context)
                .withPermission(permissionName)
                .withListener(object : PermissionListener{
                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        val eventMap: HashMap<String, Any> = HashMap()
                        eventMap["app.sharelocation"] = "Denied"
                        AnalyticsManager.trackMap("location share tap ", eventMap)

                        listener.onPermissionDenied(response)
                    }

                    // No rationale is shown; continuing the token lets the request go ahead, and
                    // this helper never reports a rationale to the caller.
                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                        token.continuePermissionRequest()
                    }

                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        val eventMap: HashMap<String, Any> = HashMap()
                        eventMap["app.sharelocation"] = "Authorized"
                        AnalyticsManager.trackMap("location share tap ", eventMap)

                        listener.onPermissionGranted(response)
                    }

                })
                .check()
    }
}
