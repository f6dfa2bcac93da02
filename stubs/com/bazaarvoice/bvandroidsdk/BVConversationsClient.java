// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// the client the app sends its requests through. Every client talks to the one in-process
// reviews service (ConversationsService); a call's callback runs when the call is loaded.
package com.bazaarvoice.bvandroidsdk;

public class BVConversationsClient {
    private final ConversationsService service = ConversationsService.INSTANCE;

    public BVConversationsClient() {
    }

    public DisplayCall<ProductDisplayPageResponse> prepareCall(ProductDisplayPageRequest request) {
        return new DisplayCall<>(() -> service.productDisplayPage(request));
    }

    public DisplayCall<ReviewResponse> prepareCall(ReviewsRequest request) {
        return new DisplayCall<>(() -> service.reviews(request));
    }

    public DisplayCall<BulkRatingsResponse> prepareCall(BulkRatingsRequest request) {
        return new DisplayCall<>(() -> service.bulkRatings(request));
    }

    public SubmissionCall<ReviewSubmissionResponse> prepareCall(ReviewSubmissionRequest request) {
        return new SubmissionCall<>(() -> service.submitReview(request));
    }

    public SubmissionCall<FeedbackSubmissionResponse> prepareCall(FeedbackSubmissionRequest request) {
        return new SubmissionCall<>(() -> service.submitFeedback(request));
    }
}
