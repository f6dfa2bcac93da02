// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// a reviewed product of a product display page response.
package com.bazaarvoice.bvandroidsdk;

public class Product {
    private final String id;
    private final ReviewStatistics reviewStatistics;

    Product(String id, ReviewStatistics reviewStatistics) {
        this.id = id;
        this.reviewStatistics = reviewStatistics;
    }

    public String getId() {
        return id;
    }

    public ReviewStatistics getReviewStatistics() {
        return reviewStatistics;
    }
}
