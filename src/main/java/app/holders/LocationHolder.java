/*
 * ApiError subclass that keeps the Android Location given at construction in a private field.
 */
package app.holders;

import android.location.Location;

import app.model.ApiError;

public class LocationHolder extends ApiError {
    private Location location;

    public LocationHolder(Location location) {
        this.location = location;
    }
}
