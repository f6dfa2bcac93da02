/*
 * Adds a product to a collection through the generated API and reports the outcome as a
 * PutFavouriteEvent. The Builder fills the identifiers, and doExecute logs an analytics start and
 * sends the request, observed on the main thread. Completion posts a 200 event. A 401 error calls
 * authorize(), and any other error posts an event with the derived status code. The analytics end
 * event is logged after completion or error alike.
 */
package app.collection2;

import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;

import app.api.ApiScreen;
import app.api.ReauthPresenter;
import app.checkout.Analytics2;
import app.checkout.BusProvider;
import app.extensions.ErrorHelpers;
import app.model.ApiError;

import retrofit2.HttpException;

import app.rx.Schedulers;

public class PutFavouriteProductTask extends ReauthPresenter {
    /**
     * These fields are null until the Builder sets them and are sent to the API as given.
     */
    private String collectionId;
    private String productId;
    private String userId;

    static void setCollectionId(PutFavouriteProductTask task, String collectionId) {
        task.collectionId = collectionId;
    }

    static void setProductId(PutFavouriteProductTask task, String productId) {
        task.productId = productId;
    }

    static void setUserId(PutFavouriteProductTask task, String userId) {
        task.userId = userId;
    }

    /**
     * Closes the analytics event opened in doExecute under the same name.
     */
    private static void logSuccess() throws Exception {
        Analytics2.logEventEnd("clickOnWishList");
    }

    private void publishError(Throwable throwable) throws Exception {
        // A 401 triggers reauthorisation via ReauthPresenter and returns early without posting an
        // event.
        if ((((throwable instanceof HttpException)) && (((HttpException) throwable).code() == 401))) {
            authorize();
            return;
        }

        // For any other failure, ErrorHelpers maps the throwable to the status code stored on the
        // event.
        int code = ErrorHelpers.httpStatusCode(throwable);
        // userId goes in as the first argument, which the event keeps as its message.
        ApiError event = new PutFavouriteEvent(this.userId, this.productId, this.collectionId, code);
        event.setError(throwable);
        ApiScreen.sharedLog.post(event);
    }

    private void publishResult() throws Exception {
        // The request completes without a value, so success is reported with a fixed code 200.
        PutFavouriteEvent event = new PutFavouriteEvent(this.userId, this.productId, this.collectionId, 200);
        ApiScreen.sharedLog.post(event);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void doExecute() {
        Analytics2.logEvent("clickOnWishList");
        // doFinally fires after either completion or error, so logSuccess runs on both paths; the
        // subscription is not kept, hence the CheckResult suppression.
        getApi().collectionsCollectionIdProductProductIdPut(this.collectionId, this.productId).observeOn(Schedulers.mainThread()).doFinally(() -> PutFavouriteProductTask.logSuccess()).subscribe(() -> publishResult(), e -> publishError(e));
    }

    @Override
    protected void onAuthRequired() {
        // Goes to the API bus rather than sharedLog, with code 10000 and a NetworkErrorException
        // attached.
        ApiError event = new PutFavouriteEvent(this.userId, this.productId, this.collectionId, 10000);
        event.setError(new NetworkErrorException("Network Error reauthorizing PutFavouriteProducts."));
        BusProvider.getApiBus().post(event);
    }

    /**
     * Builds the task eagerly and mutates it through the static setters.
     */
    public static class Builder {
        PutFavouriteProductTask task;

        public Builder() {
            this.task = new PutFavouriteProductTask();
        }

        /**
         * Each call returns the same task instance.
         */
        public PutFavouriteProductTask build() {
            return this.task;
        }

        public Builder withCollectionId(String collectionId) {
            PutFavouriteProductTask.setCollectionId(this.task, collectionId);
            return this;
        }

        public Builder withProductId(String productId) {
            PutFavouriteProductTask.setProductId(this.task, productId);
            return this;
        }

        public Builder withUserId(String userId) {
            PutFavouriteProductTask.setUserId(this.task, userId);
            return this;
        }
    }
}
