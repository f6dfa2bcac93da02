// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// a new review of one product.
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;
import java.util.List;

public class ReviewSubmissionRequest {
    final Action action;
    final String productId;
    final Integer rating;
    final boolean agreedToTermsAndConditions;
    final String title;
    final String reviewText;
    final String userNickname;
    final String userEmail;
    final String locale;
    final Boolean isRecommended;
    final BVHostedAuthenticationProvider authenticationProvider;
    final List<ContextDataValue> contextDataValues;

    private ReviewSubmissionRequest(Builder builder) {
        this.action = builder.action;
        this.productId = builder.productId;
        this.rating = builder.rating;
        this.agreedToTermsAndConditions = builder.agreedToTermsAndConditions;
        this.title = builder.title;
        this.reviewText = builder.reviewText;
        this.userNickname = builder.userNickname;
        this.userEmail = builder.userEmail;
        this.locale = builder.locale;
        this.isRecommended = builder.isRecommended;
        this.authenticationProvider = builder.authenticationProvider;
        this.contextDataValues = builder.contextDataValues;
    }

    public static class Builder {
        private final Action action;
        private final String productId;
        private Integer rating;
        private boolean agreedToTermsAndConditions;
        private String title;
        private String reviewText;
        private String userNickname;
        private String userEmail;
        private String locale;
        private Boolean isRecommended;
        private BVHostedAuthenticationProvider authenticationProvider;
        private final List<ContextDataValue> contextDataValues = new ArrayList<>();

        public Builder(Action action, String productId) {
            this.action = action;
            this.productId = productId;
        }

        public Builder rating(int rating) {
            this.rating = rating;
            return this;
        }

        public Builder agreedToTermsAndConditions(boolean agreed) {
            this.agreedToTermsAndConditions = agreed;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder reviewText(String reviewText) {
            this.reviewText = reviewText;
            return this;
        }

        public Builder userNickname(String userNickname) {
            this.userNickname = userNickname;
            return this;
        }

        public Builder userEmail(String userEmail) {
            this.userEmail = userEmail;
            return this;
        }

        public Builder locale(String locale) {
            this.locale = locale;
            return this;
        }

        public Builder isRecommended(boolean isRecommended) {
            this.isRecommended = isRecommended;
            return this;
        }

        public Builder authenticationProvider(BVHostedAuthenticationProvider provider) {
            this.authenticationProvider = provider;
            return this;
        }

        public Builder addContextDataValueString(String id, String value) {
            contextDataValues.add(new ContextDataValue(id, value));
            return this;
        }

        public ReviewSubmissionRequest build() {
            return new ReviewSubmissionRequest(this);
        }
    }
}
