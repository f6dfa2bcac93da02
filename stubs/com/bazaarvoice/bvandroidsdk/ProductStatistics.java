// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// one product's statistics in a bulk ratings response.
package com.bazaarvoice.bvandroidsdk;

public class ProductStatistics {
    private final String productId;
    private final ReviewStatistics reviewStatistics;

    ProductStatistics(String productId, ReviewStatistics reviewStatistics) {
        this.productId = productId;
        this.reviewStatistics = reviewStatistics;
    }

    public String getProductId() {
        return productId;
    }

    public ReviewStatistics getReviewStatistics() {
        return reviewStatistics;
    }
}
