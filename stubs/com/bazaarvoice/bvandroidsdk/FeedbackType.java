// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// a helpfulness vote or a report of inappropriate content.
package com.bazaarvoice.bvandroidsdk;

public enum FeedbackType {
    HELPFULNESS, INAPPROPRIATE
}
