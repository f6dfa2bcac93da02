// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// one result of a bulk ratings response.
package com.bazaarvoice.bvandroidsdk;

public class Statistics {
    private final ProductStatistics productStatistics;

    Statistics(ProductStatistics productStatistics) {
        this.productStatistics = productStatistics;
    }

    public ProductStatistics getProductStatistics() {
        return productStatistics;
    }
}
