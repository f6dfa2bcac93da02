// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// a helpfulness vote on, or a report of, one review.
package com.bazaarvoice.bvandroidsdk;

public class FeedbackSubmissionRequest {
    final String contentId;
    final FeedbackContentType contentType;
    final FeedbackType feedbackType;
    final FeedbackVoteType vote;

    private FeedbackSubmissionRequest(Builder builder) {
        this.contentId = builder.contentId;
        this.contentType = builder.contentType;
        this.feedbackType = builder.feedbackType;
        this.vote = builder.vote;
    }

    public static class Builder {
        private final String contentId;
        private FeedbackContentType contentType;
        private FeedbackType feedbackType;
        private FeedbackVoteType vote;

        public Builder(String contentId) {
            this.contentId = contentId;
        }

        public Builder feedbackContentType(FeedbackContentType contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder feedbackType(FeedbackType feedbackType) {
            this.feedbackType = feedbackType;
            return this;
        }

        public Builder feedbackVote(FeedbackVoteType vote) {
            this.vote = vote;
            return this;
        }

        public FeedbackSubmissionRequest build() {
            return new FeedbackSubmissionRequest(this);
        }
    }
}
