/*
 * Suppression strategy that uses the platform Throwable.addSuppressed when the SDK level is at
 * least KITKAT, otherwise deferring to the superclass. The level is read once, by reflection.
 */
package app.errors

import android.os.Build
import app.throwable.SuppressionHelper

open class ThrowableSuppressionStrategy : SuppressionHelper() {
    private fun isSdkAtLeast(sdkVersion: Int): Boolean {
        val sdkInt = SdkIntHolder.sdkInt
        // An unreadable level counts as new enough, so off-device the native call is used.
        return sdkInt == null || sdkInt >= sdkVersion
    }

    private object SdkIntHolder {
        /**
         * Zero or negative readings become null, as does any reflection failure.
         */
        val sdkInt: Int? = readSdkInt()?.takeIf { it > 0 }

        private fun readSdkInt(): Int? {
            return try {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
            } catch (ex: Throwable) {
                null
            }
        }
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT))
            cause.addSuppressed(exception)
        else
            super.addSuppressed(cause, exception)
    }
}
