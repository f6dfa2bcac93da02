/*
 * Asks the API, through favouriteStoresLocationNumberDelete, to remove the store with the
 * configured location number from the favourites. The outcome is reported as a
 * FavouriteStoreDeleteEvent on ApiScreen.sharedLog. Builder sets the location number and the tag,
 * and doExecute passes the number to the API as it stands. Errors other than 401 carry the status
 * from ErrorHelpers and the throwable. A 401 calls authorize() and posts nothing. The
 * onAuthRequired override posts an event coded 10000 to BusProvider's API bus.
 */
package app.stores;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;

import app.api.ApiScreen;
import app.api.ReauthPresenter;
import app.checkout.BusProvider;
import app.extensions.ErrorHelpers;
import app.model.ApiError;

import retrofit2.HttpException;

public class FavouriteStoreDeleteTask extends ReauthPresenter {
    /**
     * Sent to the API as given, and echoed back in every event so subscribers know which store the
     * result concerns.
     */
    private String locationNumber;
    private String tag;

    @Override
    @SuppressLint("CheckResult")
    protected void doExecute() {
        FavouriteStoreDeleteTask task = this;
        // Success and error are observed on the Android main thread and each lead into one notify
        // method.
        getApi().favouriteStoresLocationNumberDelete(locationNumber).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            task.notifySuccess();

        },(e) -> {
            task.notifyFailure(e);

        });
    }

    private void notifySuccess() throws Exception {
        // A success always carries code 200 and the same location number and tag that were
        // requested.
        FavouriteStoreDeleteEvent event = new FavouriteStoreDeleteEvent(locationNumber, tag, 200);

        ApiScreen.sharedLog.post(event);
    }

    private void notifyFailure(Throwable throwable) throws Exception {
        // 401 branch: control passes to authorize() and no event is posted from here.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            authorize();
        } else {
            // For other failures the status comes from ErrorHelpers.httpStatusCode, and the
            // throwable is attached for detail.
            int httpStatusCode = ErrorHelpers.httpStatusCode(throwable);
            ApiError event = new FavouriteStoreDeleteEvent(locationNumber, tag, httpStatusCode);
            event.setError(throwable);

            ApiScreen.sharedLog.post(event);
        }
    }

    @Override
    protected void onAuthRequired() {
        // Fixed code 10000 with a NetworkErrorException. This event goes to BusProvider's API bus,
        // not sharedLog.
        ApiError event = new FavouriteStoreDeleteEvent(locationNumber, tag, 10000);
        event.setError(new NetworkErrorException("Network Error reauthorizing GetFavouriteStores."));

        BusProvider.getApiBus().post(event);
    }

    static void setLocationNumber(FavouriteStoreDeleteTask favouriteStoreDeleteTask, String locationNumber) {
        favouriteStoreDeleteTask.locationNumber = locationNumber;
    }

    static void setTag(FavouriteStoreDeleteTask favouriteStoreDeleteTask, String tag) {
        favouriteStoreDeleteTask.tag = tag;
    }

    public static class Builder {
        /**
         * One task per Builder; build returns the same object each time, so later setter calls
         * still modify it.
         */
        FavouriteStoreDeleteTask task = new FavouriteStoreDeleteTask();

        public FavouriteStoreDeleteTask build() {
            return task;
        }

        public Builder setLocationNumber(String locationNumber) {
            FavouriteStoreDeleteTask.setLocationNumber(task, locationNumber);
            return this;
        }

        public Builder setTag(String str) {
            FavouriteStoreDeleteTask.setTag(task, str);
            return this;
        }
    }
}
