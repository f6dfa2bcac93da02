// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// a prepared display request.
package com.bazaarvoice.bvandroidsdk;

public class DisplayCall<T> {
    interface Request<T> {
        T load() throws ConversationsException;
    }

    private final Request<T> request;

    DisplayCall(Request<T> request) {
        this.request = request;
    }

    /**
     * Runs the request on the calling thread and calls back before returning, unlike the SDK,
     * which loads in the background.
     */
    public void loadAsync(ConversationsDisplayCallback<T> callback) {
        T response;
        try {
            response = request.load();
        } catch (ConversationsException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(response);
    }
}
