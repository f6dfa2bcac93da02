/*
 * Exposes device location as an RxJava stream, as a synchronous last-known Location, and as a
 * location service status.
 */
package app.api.services;

import android.location.Location;

import app.checkout.LocationStatus;
import io.reactivex.Observable;

public interface LocationProvider {
    Observable<android.location.Location> observeLocation();

    LocationStatus getLocationService();

    Location getLastLocation();
}
