// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// one page of a product's reviews and how many there are in all.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class ReviewResponse {
    private final List<Review> results;
    private final int totalResults;

    ReviewResponse(List<Review> results, int totalResults) {
        this.results = results;
        this.totalResults = totalResults;
    }

    public List<Review> getResults() {
        return results;
    }

    public Integer getTotalResults() {
        return totalResults;
    }
}
