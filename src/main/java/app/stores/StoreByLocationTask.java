/*
 * Looks up one store by its location number through the API's storesLocationNumberGet and posts
 * the outcome to sharedLog as a StoreEvent tagged with the caller's tag. Builder requires the
 * location number in its constructor and optionally takes a tag. On success the event's store
 * field holds the result with code 200. On failure the store stays unset and the event carries the
 * status from ErrorHelpers.httpStatusCode and the throwable. A 401 is treated like any other
 * error, with no reauthorization.
 */
package app.stores;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;

import com.dalnotra.api.swagger.models.StoreResult;

import app.api.ApiScreen;
import app.extensions.ErrorHelpers;
import app.model.ApiError;

public class StoreByLocationTask extends ApiScreen {
    private String locationNumber;
    private String tag;
    private String region;
    private double radius;
    private double latitude;

    public static class Builder {
        /**
         * Created in the constructor already holding the location number. build returns this same
         * instance.
         */
        StoreByLocationTask task;

        /**
         * Taking the number here makes it the one value every built task has. The tag may stay
         * null.
         */
        public Builder(String locationNumber) {
            StoreByLocationTask storeByLocationTask = new StoreByLocationTask();
            setLocationNumber(storeByLocationTask, locationNumber);
            this.task = storeByLocationTask;
        }

        public StoreByLocationTask build() {
            return task;
        }

        public Builder setTag(String tag) {
            StoreByLocationTask.setTag(task, tag);
            return this;
        }
    }

    public StoreByLocationTask() {
    }

    /**
     * The four fields go to storesLocationNumberGet in the order location number, region,
     * latitude, radius. The result is observed on the Android main thread.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void doExecute() {
        StoreByLocationTask task = this;
        getApi()
                .storesLocationNumberGet(locationNumber, region, latitude , radius)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(( storeResult) -> {
                    task.deliverStore(storeResult);
                },(e) -> {
                    task.deliverError(e);
                });
    }

    /**
     * The event is declared as ApiError, so it is cast to StoreEvent to set the store before
     * posting.
     */
    private void deliverStore(StoreResult storeResult) throws Exception {
        ApiError event = new StoreEvent(tag, 200);
        ((StoreEvent) event).store = storeResult;

        sharedLog.post(event);
    }

    /**
     * Error events leave store null and attach the throwable alongside the mapped status code.
     */
    private void deliverError(Throwable throwable) throws Exception {
        int httpStatusCode = ErrorHelpers.httpStatusCode(throwable);
        ApiError event = new StoreEvent(tag, httpStatusCode);
        event.setError(throwable);

        sharedLog.post(event);
    }

    static void setLocationNumber(StoreByLocationTask storeByLocationTask, String locationNumber) {
        storeByLocationTask.locationNumber = locationNumber;
    }

    static void setTag(StoreByLocationTask storeByLocationTask, String tag) {
        storeByLocationTask.tag = tag;
    }
}
