// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// what a product display page request includes.
package com.bazaarvoice.bvandroidsdk;

public enum PDPContentType {
    Reviews
}
