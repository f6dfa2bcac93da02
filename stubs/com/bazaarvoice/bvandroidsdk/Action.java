// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// what a submission does.
package com.bazaarvoice.bvandroidsdk;

public enum Action {
    Submit
}
