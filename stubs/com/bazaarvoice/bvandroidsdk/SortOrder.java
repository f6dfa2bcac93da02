// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// the direction of a sort.
package com.bazaarvoice.bvandroidsdk;

public enum SortOrder {
    ASC, DESC
}
