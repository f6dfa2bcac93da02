// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// the id under which a review was accepted.
package com.bazaarvoice.bvandroidsdk;

public class ReviewSubmissionResponse {
    private final String submissionId;

    ReviewSubmissionResponse(String submissionId) {
        this.submissionId = submissionId;
    }

    public String getSubmissionId() {
        return submissionId;
    }
}
