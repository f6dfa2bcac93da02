// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// asks for the review statistics of several products at once.
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;
import java.util.List;

public class BulkRatingsRequest {
    final List<String> productIds;
    final BulkRatingOptions.StatsType statsType;

    private BulkRatingsRequest(Builder builder) {
        this.productIds = builder.productIds;
        this.statsType = builder.statsType;
    }

    public static class Builder {
        private final List<String> productIds;
        private final BulkRatingOptions.StatsType statsType;

        public Builder(List<String> productIds, BulkRatingOptions.StatsType statsType) {
            this.productIds = new ArrayList<>(productIds);
            this.statsType = statsType;
        }

        public BulkRatingsRequest build() {
            return new BulkRatingsRequest(this);
        }
    }
}
