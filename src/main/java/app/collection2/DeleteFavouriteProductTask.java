/*
 * Removes a product from a collection through the generated API and reports the outcome as a
 * DeleteFavouriteEvent. The Builder fills the three identifiers, and doExecute logs an analytics
 * start and fires the request, observed on the main thread. Completion posts a 200 event. An error
 * either calls authorize() on a 401 or posts an event carrying the derived status code. An
 * analytics end event closes the request in every case.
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

public class DeleteFavouriteProductTask extends ReauthPresenter {

    /**
     * These fields are null until the Builder sets them and are sent to the API as given.
     */
    private String collectionId;
    private String productId;
    private String userId;

    static void setCollectionId(DeleteFavouriteProductTask task, String collectionId) {
        task.collectionId = collectionId;
    }

    static void setProductId(DeleteFavouriteProductTask task, String productId) {
        task.productId = productId;
    }

    static void setUserId(DeleteFavouriteProductTask task, String userId) {
        task.userId = userId;
    }

    /**
     * Pairs with the logEvent call in doExecute under the same event name.
     */
    private static void logSuccess() throws Exception {
        Analytics2.logEventEnd("clickOnWishList");
    }

    private void publishError(Throwable throwable) throws Exception {
        // A 401 hands control to authorize() from ReauthPresenter instead of publishing anything.
        if ((((throwable instanceof HttpException)) && (((HttpException) throwable).code() == 401))) {
            authorize();
        } else {
            // ErrorHelpers derives the status code that the event carries for any non-401 failure.
            int code = ErrorHelpers.httpStatusCode(throwable);
            // userId is passed as the first constructor argument, which the event stores as its
            // message.
            ApiError event = new DeleteFavouriteEvent(this.userId, this.productId, this.collectionId, code);
            event.setError(throwable);
            ApiScreen.sharedLog.post(event);
        }
    }

    private void publishResult() throws Exception {
        // Completion carries no value, so success is always reported with code 200.
        DeleteFavouriteEvent event = new DeleteFavouriteEvent(this.userId, this.productId, this.collectionId, 200);
        ApiScreen.sharedLog.post(event);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void doExecute() {
        Analytics2.logEvent("clickOnWishList");
        // doFinally runs after either completion or error, so the end analytics event is logged on
        // both paths; the disposable is dropped, hence the CheckResult suppression.
        getApi().collectionsCollectionIdProductProductIdDelete(collectionId, productId).observeOn(Schedulers.mainThread()).doFinally(() -> DeleteFavouriteProductTask.logSuccess()).subscribe(() -> publishResult(), (throwable) -> publishError((Throwable) throwable));
    }

    @Override
    protected void onAuthRequired() {
        // Posted on the API bus rather than sharedLog, with code 10000 and a NetworkErrorException
        // as the error.
        ApiError event = new DeleteFavouriteEvent(this.userId, this.productId, this.collectionId, 10000);
        event.setError(new NetworkErrorException("Network Error reauthorizing DeleteFavouriteProducts."));
        BusProvider.getApiBus().post(event);
    }

    /**
     * Creates the task up front and writes its fields through the static setters.
     */
    public static class Builder {
        DeleteFavouriteProductTask task;

        public Builder() {
            this.task = new DeleteFavouriteProductTask();
        }

        /**
         * Returns the same instance each time, so repeated build calls share one task.
         */
        public DeleteFavouriteProductTask build() {
            return this.task;
        }

        public Builder withCollectionId(String collectionId) {
            DeleteFavouriteProductTask.setCollectionId(this.task, collectionId);
            return this;
        }

        public Builder withProductId(String productId) {
            DeleteFavouriteProductTask.setProductId(this.task, productId);
            return this;
        }

        public Builder withUserId(String userId) {
            DeleteFavouriteProductTask.setUserId(this.task, userId);
            return this;
        }
    }
}
