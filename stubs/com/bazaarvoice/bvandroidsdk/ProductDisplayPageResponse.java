// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// the answer to a product display page request: the product, when it has reviews.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class ProductDisplayPageResponse {
    private final List<Product> results;

    ProductDisplayPageResponse(List<Product> results) {
        this.results = results;
    }

    public List<Product> getResults() {
        return results;
    }
}
