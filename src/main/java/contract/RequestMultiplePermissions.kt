/*
 * Asks for several runtime permissions at once and returns a map of each permission to whether it
 * was granted. getSynchronousResult can answer without any dialog, and otherwise the request
 * intent is launched and parseResult reads the reply.
 */
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    companion object {
        fun createIntent(input: Array<String>): Intent {
            return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
        }
    }

    override fun createIntent(context: Context, input: Array<String>) = createIntent(input)

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>,
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request answers at once with an empty map.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        // When every permission is already granted, each maps to true and nothing is launched.
        if (allGranted) {
            // For example, 3 permissions give 3/0.75+1 = 5, which is raised to 16.
            val capacity = (input.size / 0.75f + 1.0f).toInt().coerceAtLeast(16)
            val destination = LinkedHashMap<String, Boolean>(capacity)
            for (element in input) {
                destination[element] = true
            }
            return SynchronousResult(destination)
        }
        // Null makes the launcher start the request intent.
        return null
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Map<String, Boolean> {
        // A cancelled request or missing extras give an empty map.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        val deniedPermissions = intent?.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS") ?: return emptyMap()
        val grantedResult = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS") ?: return emptyMap()
        // Pairs names with results by position, and zip stops at the shorter array.
        return deniedPermissions.asList().zip(grantedResult.map {
            it == PackageManager.PERMISSION_GRANTED
        }).toMap()
    }
}
