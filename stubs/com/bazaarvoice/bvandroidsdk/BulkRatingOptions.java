// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// which statistics a bulk ratings request asks for.
package com.bazaarvoice.bvandroidsdk;

public final class BulkRatingOptions {
    private BulkRatingOptions() {
    }

    public enum StatsType {
        All
    }
}
