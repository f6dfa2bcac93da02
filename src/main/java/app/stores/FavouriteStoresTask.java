/*
 * Loads the user's favourite stores through the API's favouriteStoresGet, filtered by location,
 * postal code, municipality and paging. It reports the result as a StoreListEvent on sharedLog.
 * Callers configure the task through Builder and then let it run. When the user is not logged in,
 * no request is made: doExecute posts a code 200 event with an empty list straight away. A 401
 * failure calls authorize() instead of posting. Other failures post an event with the status from
 * ErrorHelpers and the throwable attached. The onAuthRequired override posts an event coded 10000
 * to ApiHolder.settings instead of sharedLog.
 */
package app.stores;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;

import app.api.ApiHolder;
import app.api.ReauthPresenter;
import app.extensions.ErrorHelpers;
import app.model.ApiError;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class FavouriteStoresTask extends ReauthPresenter {
    private String postalCode;
    private Double longitude;
    private Double latitude;
    private String municipality;
    /**
     * Returned through the event's inherited message field, which StoreListEvent.getTag reads.
     */
    private String tag;
    private Integer page;
    private Integer limit;

    /**
     * Defaults: at most 100 results, no page and no municipality. Builder has no limit setter, so
     * a task built through it always asks for 100.
     */
    public FavouriteStoresTask() {
        this.limit = 100;
        this.page = null;
        this.municipality = null;
    }

    /**
     * The arguments go to favouriteStoresGet in the order longitude, latitude, postal code, limit,
     * page, municipality. Null fields are passed as null, and the result is observed on the
     * Android main thread.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void doExecute() {
        // A logged-out user gets a successful event with an empty list, so subscribers still see a
        // non-null stores field without a network call.
        if (!isLoggedIn()) {
            ApiError event = new StoreListEvent(tag, 200);

            StoreListEvent storeEvent = (StoreListEvent) event;
            storeEvent.stores = new ArrayList();

            sharedLog.post(event);
            return;
        }

        // Retrieve stores
        this.getApi().favouriteStoresGet(longitude, latitude, postalCode, limit, page, municipality)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(( list) -> {
                    deliverStores(list);
                },(e) -> {
                    deliverError(e);
                });
    }

    /**
     * The raw list from the API is stored unchecked into the event's typed stores field.
     */
    private void deliverStores(List storesList) throws Exception {
        ApiError event = new StoreListEvent(tag, 200);
        ((StoreListEvent) event).stores = storesList;

        sharedLog.post(event);
    }

    private void deliverError(Throwable throwable) throws Exception {
        // A 401 leads to authorize() and no event. Other errors become a StoreListEvent whose code
        // comes from ErrorHelpers.httpStatusCode.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            authorize();
        } else {
            int httpStatusCode = ErrorHelpers.httpStatusCode(throwable);
            ApiError event = new StoreListEvent(tag, httpStatusCode);
            event.setError(throwable);

            sharedLog.post(event);
        }
    }

    /**
     * Static setters through which Builder fills the private fields.
     */
    static void setPage(FavouriteStoresTask favouriteStoresTask, Integer num) {
        favouriteStoresTask.page = num;
    }

    static void setPostalCode(FavouriteStoresTask favouriteStoresTask, String str) {
        favouriteStoresTask.postalCode = str;
    }

    static void setLongitude(FavouriteStoresTask favouriteStoresTask, Double longitude) {
        favouriteStoresTask.longitude = longitude;
    }

    static void setLatitude(FavouriteStoresTask favouriteStoresTask, Double latitude) {
        favouriteStoresTask.latitude = latitude;
    }

    static void setMunicipality(FavouriteStoresTask favouriteStoresTask, String str) {
        favouriteStoresTask.municipality = str;
    }

    static void setTag(FavouriteStoresTask favouriteStoresTask, String tag) {
        favouriteStoresTask.tag = tag;
    }

    @Override
    protected void onAuthRequired() {
        // Fixed code 10000 with a NetworkErrorException, posted to ApiHolder.settings.
        ApiError event = new StoreListEvent(tag, 10000);
        event.setError(new NetworkErrorException("Network Error reauthorizing GetFavouriteStores."));

        ApiHolder.settings.post(event);
    }

    public static class Builder {
        /**
         * Each Builder owns one task and returns that same instance from build.
         */
        FavouriteStoresTask task = new FavouriteStoresTask();

        public FavouriteStoresTask build() {
            return task;
        }

        public Builder setPage(Integer num) {
            FavouriteStoresTask.setPage(task, num);
            return this;
        }

        public Builder setPostalCode(String str) {
            FavouriteStoresTask.setPostalCode(task, str);
            return this;
        }

        public Builder setLongitude(Double longitude) {
            FavouriteStoresTask.setLongitude(task, longitude);
            return this;
        }

        public Builder setLatitude(Double latitude) {
            FavouriteStoresTask.setLatitude(task, latitude);
            return this;
        }

        public Builder setMunicipality(String str) {
            FavouriteStoresTask.setMunicipality(task, str);
            return this;
        }

        public Builder setTag(String str) {
            FavouriteStoresTask.setTag(task, str);
            return this;
        }
    }
}
