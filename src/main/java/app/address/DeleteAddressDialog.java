package app.address;

import android.content.Context;
import android.location.Location;

import com.dalnotra.api.swagger.models.StoreResult;
import com.dalnotra.lcbo.R;

import app.checkout.LocationTracker;

import java.util.Collections;
import java.util.List;

import dialog.c_2;

public class DeleteAddressDialog {
    /**
     * Confirm dismisses before notifying the listener; cancel only dismisses. The null return is
     * what the button callback type expects.
     */
    public static c_2 createDeleteDialog(Context context, final DeleteConfirmListener deleteConfirmListener) {
        c_2 dialog = new c_2(context, c_2.c());
        return dialog.p(R.string.mcomm_shipping_delete_address_header, null)
                .h(R.string.mcomm_shipping_delete_address_supporting, null, null)
                .m(R.string.mcomm_shipping_delete_address_yes, null, builder -> {
                    builder.dismiss();
                    deleteConfirmListener.onConfirm();
                    return null;
                })
                .j(R.string.mcomm_shipping_delete_address_no, null, builder -> {
                    builder.dismiss();
                    return null;
                });
    }

    /**
     * Orders stores by ascending distance from the given location.
     */
    private static int compareByDistance(Location lastLocation, StoreResult result1, StoreResult result2) {
        return Float.compare(LocationTracker.distanceTo(result1, lastLocation), LocationTracker.distanceTo(result2, lastLocation));
    }

    public static void sortByDistance(List<StoreResult> stores)
    {
        // The location is read once so that every comparison uses the same point. The list is
        // sorted in place.
        final Location lastLocation = LocationTracker.getLastLocation();
        Collections.sort(stores, (result1, result2) -> compareByDistance(lastLocation, result1, result2));
    }

    public interface DeleteConfirmListener {
        void onConfirm();
    }
}
