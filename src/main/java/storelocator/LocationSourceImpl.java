/*
 * Implements LocationProvider by delegating each call to LocationTracker. The status and the
 * location stream come from its helper, and the last location comes from its static getter; this
 * class holds no state.
 */
package storelocator;

import android.location.Location;

import app.api.services.LocationProvider;

import app.checkout.LocationStatus;
import app.checkout.LocationTracker;

public final class LocationSourceImpl implements LocationProvider {

    @Override
    public LocationStatus getLocationService() {
        return LocationTracker.LocationTrackerHelper.getStatus();
    }

    @Override
    public io.reactivex.Observable<Location> observeLocation() {
        return LocationTracker.LocationTrackerHelper.observeLocation();
    }

    @Override
    public Location getLastLocation() {
        return LocationTracker.getCurrentLocation();
    }
}
