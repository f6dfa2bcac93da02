// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// what reviews can be sorted by.
package com.bazaarvoice.bvandroidsdk;

public final class ReviewOptions {
    private ReviewOptions() {
    }

    public enum Sort {
        SubmissionTime, Rating, Helpfulness
    }
}
