// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// asks for one product and its review statistics.
package com.bazaarvoice.bvandroidsdk;

import java.util.EnumSet;
import java.util.Set;

public class ProductDisplayPageRequest {
    final String productId;
    final Set<PDPContentType> statistics;

    private ProductDisplayPageRequest(Builder builder) {
        this.productId = builder.productId;
        this.statistics = builder.statistics;
    }

    public static class Builder {
        private final String productId;
        private final Set<PDPContentType> statistics = EnumSet.noneOf(PDPContentType.class);

        public Builder(String productId) {
            this.productId = productId;
        }

        public Builder addIncludeStatistics(PDPContentType type) {
            statistics.add(type);
            return this;
        }

        public ProductDisplayPageRequest build() {
            return new ProductDisplayPageRequest(this);
        }
    }
}
