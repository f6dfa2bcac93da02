// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// asks for one page (offset, limit) of a product's reviews in a given sort.
package com.bazaarvoice.bvandroidsdk;

public class ReviewsRequest {
    final String productId;
    final int offset;
    final int limit;
    final ReviewOptions.Sort sort;
    final SortOrder sortOrder;

    private ReviewsRequest(Builder builder) {
        this.productId = builder.productId;
        this.offset = builder.offset;
        this.limit = builder.limit;
        this.sort = builder.sort;
        this.sortOrder = builder.sortOrder;
    }

    public static class Builder {
        private final String productId;
        private final int offset;
        private final int limit;
        private ReviewOptions.Sort sort = ReviewOptions.Sort.SubmissionTime;
        private SortOrder sortOrder = SortOrder.DESC;

        public Builder(String productId, int offset, int limit) {
            this.productId = productId;
            this.offset = offset;
            this.limit = limit;
        }

        /**
         * Each call replaces the last sort here, where the SDK adds every sort to the request.
         */
        public Builder addSort(ReviewOptions.Sort sort, SortOrder sortOrder) {
            this.sort = sort;
            this.sortOrder = sortOrder;
            return this;
        }

        public ReviewsRequest build() {
            return new ReviewsRequest(this);
        }
    }
}
