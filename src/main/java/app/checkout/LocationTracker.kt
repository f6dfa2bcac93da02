/*
 * Tracks the device location through the fused location provider and shares each fix three ways:
 * it stores the fix, posts a LocationHolder on the UI bus and emits it on an Rx subject. A single
 * tracker lives in the companion, and initTracker must run before getInstance, getCurrentLocation,
 * observeLocation or the companion getStatus, which otherwise throw. startUpdates asks for at most
 * two balanced-power updates on the main looper, and stopUpdates removes the same callback. The
 * companion also checks permission and computes store distances in kilometres.
 */
package app.checkout

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.holders.LocationHolder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.dalnotra.api.swagger.models.StoreResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.text.DecimalFormat

class LocationTracker(private val c: Context) {
    /**
     * The last fix received, or null before any arrives; getStatus treats null as BAD_LOCATION.
     */
    private var lastLocation: Location? = null
    private val apiClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(c)
    /**
     * A PublishSubject, so subscribers get only fixes emitted after they subscribe and never a
     * replay of the last one.
     */
    private val locationSubject = PublishSubject.create<Location>()

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // The newest fix in the batch replaces the stored location even when it is null, but
            // the subject only receives non-null values.
            val currentLocation = locationResult.lastLocation
            setLocation(currentLocation)
            // Posts the value just stored through getLocation, so the UI bus must already be
            // initialised when updates arrive.
            BusProvider.getUiBus().post(LocationHolder(getLocation()))
            currentLocation?.let {
                locationSubject.onNext(it)
            }
        }
    }

    private fun createLocationRequest(): LocationRequest {
        val mLocationRequest = LocationRequest.create()
        // After two updates the request ends on its own, and the 1000 ms interval is the target
        // spacing between them.
        mLocationRequest.setNumUpdates(2)
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        mLocationRequest.setInterval(1000L)
        // Accepts a fix without waiting for a more accurate one.
        mLocationRequest.setWaitForAccurateLocation(false)
        return mLocationRequest
    }

    private val isLocationEnabled: Boolean
        get() {
            val locationManager = c.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return LocationManagerCompat.isLocationEnabled(locationManager)
        }

    fun getLocation(): Location? {
        return lastLocation
    }

    fun getStatus(): LocationStatus {
        // Checks run in order. If location is disabled, the result is BAD_LOCATION even without
        // permission. Example: location on, permission granted, no fix yet gives BAD_LOCATION.
        return if (!isLocationEnabled) LocationStatus.BAD_LOCATION else if (!LocationTrackerHelper.hasPermission(c)) LocationStatus.NEED_PERMISSIONS else if (lastLocation == null) LocationStatus.BAD_LOCATION else LocationStatus.GOOD
    }

    fun setLocation(location: Location?) {
        lastLocation = location
    }

    fun startUpdates() {
        // Without fine-location permission nothing is requested and no error is raised.
        if (ContextCompat.checkSelfPermission(c, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            apiClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper())
        }
    }

    fun stopUpdates() {
        // Passes the same callback object that startUpdates registered, which is how the provider
        // finds the request to remove.
        apiClient.removeLocationUpdates(locationCallback)
    }

    companion object LocationTrackerHelper {
        private var instance: LocationTracker? = null
        /**
         * The pattern "#.#" shows at most one decimal place, e.g. 2.34 is formatted as 2.3.
         */
        private var distanceFormat = DecimalFormat("#.#")

        fun hasPermission(c: Context): Boolean {
            return ContextCompat.checkSelfPermission(c, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun getCurrentLocation(): Location? {
            return getInstance().getLocation()
        }

        @JvmStatic
        fun calculateDistance(result: StoreResult, location: Location?): Float {
            // A return of -1 marks an unknown distance, since real distances are never negative.
            if (location == null) {
                return -1f
            }

            val vals = FloatArray(3)
            // distanceBetween writes the distance in metres into vals[0] and bearings into the
            // other slots.
            Location.distanceBetween(location.latitude, location.longitude, result.latitude.toDouble(), result.longitude.toDouble(), vals)
            // Converts to kilometres, e.g. 2500 m becomes 2.5.
            return vals[0] / 1000
        }

        fun getInstance(): LocationTracker {
            // Throws instead of creating the tracker, because creating one needs a Context that
            // only initTracker receives.
            return instance
                    ?: throw RuntimeException("CustomLocationManager to be initialized on Application start")
        }

        fun observeLocation(): Observable<Location> {
            return getInstance().locationSubject
        }

        fun getStatus(): LocationStatus {
            return getInstance().getStatus()
        }

        fun getDistanceFormat(): DecimalFormat {
            return distanceFormat
        }

        /**
         * Create a reference to the location manager, done elsewhere in the application before triggering
         * methods that need to use location here
         */
        fun initTracker(c: Context) {
            // Only the first call creates the tracker, and later calls keep the first Context.
            if (instance == null) {
                instance = LocationTracker(c)
            }
        }
    }
}
