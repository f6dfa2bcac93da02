/*
 * Asks the API, through favouriteStoresLocationNumberPut, to add the configured store to the
 * user's favourites. The result is handled on the Android main thread and reported as a
 * FavouriteStoreAddEvent on sharedLog. The task is filled through Builder with a store and a tag
 * before it runs. doExecute reads the store's location number, so the store must be set. A 401
 * failure calls authorize() instead of posting. The onAuthRequired hook posts an event with the
 * fixed code 10000 to BusProvider's API bus.
 */
package app.stores;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;

import com.dalnotra.api.swagger.models.StoreResult;

import app.api.ReauthPresenter;
import app.checkout.BusProvider;
import app.extensions.ErrorHelpers;
import app.model.ApiError;

import retrofit2.HttpException;

public class FavouriteStoreAddTask extends ReauthPresenter {
    /**
     * Required before execution, because doExecute dereferences it. Each of the three events also
     * carries it back to subscribers.
     */
    private StoreResult store;
    /**
     * Copied into every event's message field and read back through getTag.
     */
    private String tag;

    @Override
    @SuppressLint("CheckResult")
    protected void doExecute() {
        final FavouriteStoreAddTask instance = this;
        // Success and error each lead into one notify method, both running on the main thread.
        this.getApi().favouriteStoresLocationNumberPut(store.getLocationNumber()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            instance.notifySuccess();
        }, (e) -> {
            instance.notifyFailure(e);
        });
    }

    private void notifySuccess() throws Exception {
        sharedLog.post(new FavouriteStoreAddEvent(store, tag, 200));
    }

    private void notifyFailure(Throwable throwable) throws Exception {
        // A 401 response only triggers authorize() and posts nothing here. Any other failure
        // becomes an event.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            authorize();
        } else {
            // The status comes from ErrorHelpers.httpStatusCode, and the throwable is attached so
            // subscribers can inspect the cause.
            int httpStatusCode = ErrorHelpers.httpStatusCode(throwable);
            ApiError event = new FavouriteStoreAddEvent(store, tag, httpStatusCode);
            event.setError(throwable);

            sharedLog.post(event);
        }
    }

    @Override
    protected void onAuthRequired() {
        // Builds a failure event with the fixed code 10000 and a NetworkErrorException, and posts
        // it to BusProvider's API bus rather than sharedLog.
        ApiError event = new FavouriteStoreAddEvent(store, tag, 10000);
        event.setError(new NetworkErrorException("Network Error reauthorizing GetFavouriteStores."));

        BusProvider.getApiBus().post(event);
    }

    /**
     * Static setters that let Builder fill the private fields.
     */
    static void setStore(FavouriteStoreAddTask favouriteStoreAddTask, StoreResult store) {
        favouriteStoreAddTask.store = store;
    }

    static void setTag(FavouriteStoreAddTask favouriteStoreAddTask, String tag) {
        favouriteStoreAddTask.tag = tag;
    }

    public static class Builder {
        /**
         * Each Builder wraps exactly one task, and build returns that same instance. Setters
         * called after build therefore still change it.
         */
        FavouriteStoreAddTask task = new FavouriteStoreAddTask();

        public FavouriteStoreAddTask build() {
            return task;
        }

        public Builder setStore(StoreResult storeResult) {
            FavouriteStoreAddTask.setStore(task, storeResult);
            return this;
        }

        public Builder setTag(String str) {
            FavouriteStoreAddTask.setTag(task, str);
            return this;
        }
    }
}
