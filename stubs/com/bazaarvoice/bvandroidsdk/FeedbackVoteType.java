// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// the vote of a helpfulness feedback.
package com.bazaarvoice.bvandroidsdk;

public enum FeedbackVoteType {
    POSITIVE, NEGATIVE
}
