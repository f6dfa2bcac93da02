// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// the outcome of a submission.
package com.bazaarvoice.bvandroidsdk;

public interface ConversationsSubmissionCallback<T> {
    void onSuccess(T response);

    void onFailure(ConversationsSubmissionException exception);
}
