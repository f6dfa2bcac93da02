// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// what a feedback submission is about.
package com.bazaarvoice.bvandroidsdk;

public enum FeedbackContentType {
    REVIEW
}
