/*
 * Fetches the server's version rules and decides whether an update is required, recommended or not
 * needed. compareVersions checks the required version before the optional one, so REQUIRED wins
 * when both are newer than the app's version. isNewer compares dotted versions part by part as
 * integers. A non-numeric part throws NumberFormatException, which passes out through
 * parseResponse.
 */
package com.dalnotra.lcbo.utils

import app.di4.NetworkModule
import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.api.swagger.models.AppVersionResponse
import io.reactivex.Observable
import kotlin.math.min

object AppVersionHelper {

    @Synchronized
    fun getAppVersion(): Observable<AppVersionResponse> {
        val retrofit = NetworkModule.createClient(null, false)
        return retrofit.createService(DefaultApi::class.java).appVersionGet()
    }

    enum class AppUpdateAction {
        NONE, RECOMMENDED, REQUIRED
    }

    fun parseResponse(response: AppVersionResponse): AppUpdateAction {
        return compareVersions(response)
    }

    @Throws(NumberFormatException::class)
    private fun compareVersions(response: AppVersionResponse): AppUpdateAction {
        var appVersion = "9.0.1"
        // Drops any suffix from the first hyphen on, e.g. 9.0.1-beta becomes 9.0.1, so only
        // numeric parts reach isNewer; a hyphen at index 0 is left in place.
        val hyphenIndex = appVersion.indexOf("-")
        if (hyphenIndex > 0) {
            appVersion = appVersion.substring(0, hyphenIndex)
        }

        val requiredVersion = response.requiredVersionAndroid
        val optionalVersion = response.optionalVersionAndroid

        // A null field from the server skips that check rather than failing.
        if (requiredVersion != null && isNewer(requiredVersion, appVersion)) {
            return AppUpdateAction.REQUIRED
        }
        if (optionalVersion != null && isNewer(optionalVersion, appVersion)) {
            return AppUpdateAction.RECOMMENDED
        }
        return AppUpdateAction.NONE

    }

    @JvmStatic
    fun isNewer(firstVersion: String, secondVersion: String): Boolean {
        // Only identical strings short-circuit. 9.0.0 against 9.0 matches on both shared parts,
        // then has more parts, so it counts as newer.
        if (firstVersion == secondVersion) {
            return false
        }

        val firstVersionArray = firstVersion.split(".").toTypedArray()
        val secondVersionArray = secondVersion.split(".").toTypedArray()

        val numThreads = firstVersionArray.size
        val numSubThreads = secondVersionArray.size
        val minCount = min(numThreads, numSubThreads)
        // Example: isNewer("9.1", "9.0.1") compares 9 with 9, then 1 with 0, and returns true at
        // the second part without reaching the third.
        for (i in 0 until minCount) {
            val first = firstVersionArray[i].toInt()
            val second = secondVersionArray[i].toInt()
            if (first > second) {
                return true
            } else if (first < second) {
                return false
            }
        }

        // all compared parts are equal, so the version with more parts is newer
        return numThreads > numSubThreads
    }
}
