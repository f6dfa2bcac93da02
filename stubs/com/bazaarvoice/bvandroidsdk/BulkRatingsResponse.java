// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// the statistics of the requested products that have reviews.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class BulkRatingsResponse {
    private final List<Statistics> results;

    BulkRatingsResponse(List<Statistics> results) {
        this.results = results;
    }

    public List<Statistics> getResults() {
        return results;
    }
}
