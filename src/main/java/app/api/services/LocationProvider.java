package app.api.services;

import android.location.Location;

import app.checkout.LocationStatus;
import io.reactivex.l_2;

public interface LocationProvider {
    /**
     * Uses the fully qualified android.location.Location, the same type as the imported Location.
     */
    l_2<android.location.Location> observeLocation();

    LocationStatus getLocationService();

    Location getLastLocation();
}
