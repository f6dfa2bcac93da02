/*
 * Opens system settings from getActivity2(): this app's details page or the location-source page.
 * If that screen has no handler, both methods fall back to the general manage-applications list.
 * The fallback startActivity sits outside the try, so its own exception reaches the caller.
 */
package app.nav;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dalnotra.lcbo.R;

public interface SettingsLauncher extends ActivityProvider {
    default void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package name comes from a string resource and not from the running context, so
            // the details page shown is for the package that R.string.package_name names.
            Uri uri = Uri.parse("package:" + getActivity2().getString(R.string.package_name));
            intent.setData(uri);
            getActivity2().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // we were unable to find an activity to open settings
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            getActivity2().startActivity(intent);
        }
    }
    default void openLocationSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            getActivity2().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // we were unable to find an activity to open settings
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            getActivity2().startActivity(intent);
        }
    }
}
