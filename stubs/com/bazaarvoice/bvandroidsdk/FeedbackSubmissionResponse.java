// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// the review a feedback was recorded for.
package com.bazaarvoice.bvandroidsdk;

public class FeedbackSubmissionResponse {
    private final String contentId;

    FeedbackSubmissionResponse(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }
}
