// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// a prepared submission.
package com.bazaarvoice.bvandroidsdk;

public class SubmissionCall<T> {
    interface Request<T> {
        T load() throws ConversationsSubmissionException;
    }

    private final Request<T> request;

    SubmissionCall(Request<T> request) {
        this.request = request;
    }

    public void loadAsync(ConversationsSubmissionCallback<T> callback) {
        T response;
        try {
            // Loads and calls back on the caller's thread before returning, where the SDK loads in
            // the background.
            response = request.load();
        } catch (ConversationsSubmissionException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(response);
    }
}
