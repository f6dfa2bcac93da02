/*
 * Opens an external map app at the current location, or at 0,0 when none is known, and searches
 * for the app's name, followed by the query when there is one. If no app handles the geo intent, a
 * snackbar on the activity's content view shows an error instead. openStoreDetail starts the store
 * detail screen for a result.
 */
package app.nav;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.checkout.LocationTracker;
import app.text.Snackbars;

import com.dalnotra.api.swagger.models.StoreResult;
import com.dalnotra.lcbo.R;
import com.dalnotra.lcbo.stores.detail.StoreDetailActivity;

import java.util.Locale;

public interface MapLauncher extends ActivityProvider {
    default void openMap(String q) {
        android.location.Location location = LocationTracker.getCurrentLocation();
        Uri uri;
        if(location!=null) {
            // Example: at 10.5, -20.25 with q "beer" the URI is geo:10.500000,-20.250000?q=<app
            // name>, beer; %f prints six decimals, and Locale.ENGLISH keeps a dot as the decimal
            // separator on any device locale.
            if (q.isEmpty())
                uri = Uri.parse(String.format(Locale.ENGLISH, "geo:%f,%f?q=%s", location.getLatitude(), location.getLongitude(), getActivity2().getString(R.string.app_name)));
            else
                uri = Uri.parse(String.format(Locale.ENGLISH, "geo:%f,%f?q=%s", location.getLatitude(), location.getLongitude(), getActivity2().getString(R.string.app_name)+", "+q));
        }
        else {
            // Without a location fix the coordinates fall back to 0,0 and only the query text
            // differs.
            if (q.isEmpty())
                uri = Uri.parse(String.format(Locale.ENGLISH, "geo:%f,%f?q=%s", 0f, 0f, getActivity2().getString(R.string.app_name)));
            else
                uri = Uri.parse(String.format(Locale.ENGLISH, "geo:%f,%f?q=%s", 0f, 0f, getActivity2().getString(R.string.app_name)+", "+q));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            getActivity2().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Can't launch map activity
            View contentView = getActivity2().findViewById(android.R.id.content);
            // If the content view is missing, no message is shown.
            if (contentView != null) {
                Snackbars.showSnackbarRes(contentView, R.string.store_details_open_map_error);
            }
        }
    }

    default void openStoreDetail(Fragment target, StoreResult result) {
        Intent intent = StoreDetailActivity.createIntent(getActivity2(), result);
        // Started from the fragment, so the result goes to that fragment's onActivityResult under
        // request code 23467.
        target.startActivityForResult(intent, 23467);
    }
}
