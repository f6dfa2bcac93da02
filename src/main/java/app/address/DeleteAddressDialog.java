/*
 * Builds the confirmation dialog shown before an address is deleted, and separately sorts store
 * results by distance from the current location.
 */
package app.address;

import android.content.Context;
import android.location.Location;

import com.dalnotra.api.swagger.models.StoreResult;
import com.dalnotra.lcbo.R;

import app.checkout.LocationTracker;

import java.util.Collections;
import java.util.List;

import com.afollestad.materialdialogs.MaterialDialog;

public class DeleteAddressDialog {
    public static MaterialDialog createDeleteDialog(Context context, final DeleteConfirmListener deleteConfirmListener) {
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        // Confirm dismisses the dialog before calling the listener, while cancel only dismisses
        // it. Each callback returns null because the dialog's button callback type expects a
        // return value.
        return dialog.title(R.string.mcomm_shipping_delete_address_header, null)
                .message(R.string.mcomm_shipping_delete_address_supporting, null, null)
                .positiveButton(R.string.mcomm_shipping_delete_address_yes, null, builder -> {
                    builder.dismiss();
                    deleteConfirmListener.onConfirm();
                    return null;
                })
                .negativeButton(R.string.mcomm_shipping_delete_address_no, null, builder -> {
                    builder.dismiss();
                    return null;
                });
    }

    /**
     * Float.compare puts nearer stores first; for example, distances 1.5 and 3.0 give a negative
     * result.
     */
    private static int compareByDistance(Location lastLocation, StoreResult result1, StoreResult result2) {
        return Float.compare(LocationTracker.calculateDistance(result1, lastLocation), LocationTracker.calculateDistance(result2, lastLocation));
    }

    public static void sortByDistance(List<StoreResult> stores)
    {
        // The location is read once, so every comparison in one sort uses the same point.
        final Location lastLocation = LocationTracker.getCurrentLocation();
        // Sorts the caller's list in place.
        Collections.sort(stores, (result1, result2) -> compareByDistance(lastLocation, result1, result2));
    }

    /**
     * Has a single method, so callers can pass a lambda, as AddressController does.
     */
    public interface DeleteConfirmListener {
        void onConfirm();
    }
}
