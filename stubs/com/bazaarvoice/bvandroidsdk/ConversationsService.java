// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// the reviews service itself, kept in this process. It holds the reviews submitted to it and the
// feedback given on them, and answers every display request from them: statistics (average,
// count, stars, recommendations), pages of reviews in the asked sort, bulk ratings. A review is
// published at once; feedback is kept at once and counted once processed, PROCESSING_DELAY_MS
// after it was given (the app counts its own vote until then). A submission is checked as the service checks its form (rating 1-5, required
// fields, no emoji, a valid e-mail, one review per e-mail and product, a nickname kept to the
// e-mail that first used it) and refused with field errors otherwise.
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Keeps all reviews and feedback in this one process's memory, so they last only as long as the
 * process, whereas the real SDK sends these requests to Bazaarvoice's remote API. Submitted
 * reviews get sequential numeric ids from lastId, and the review-page sort falls back to the
 * highest id first when two reviews tie. Feedback waits in pendingFeedback until a product-page or
 * review-page request runs processFeedback, which adds each entry older than the delay to its
 * review's counts and removes it.
 */
final class ConversationsService {
    static final ConversationsService INSTANCE = new ConversationsService();

    private static final int MAX_LIMIT = 100;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    static final long PROCESSING_DELAY_MS = 30 * 60 * 1000L;

    private final List<Review> reviews = new ArrayList<>();
    private final List<PendingFeedback> pendingFeedback = new ArrayList<>();
    private int lastId;

    private static final class PendingFeedback {
        final Review review;
        final FeedbackSubmissionRequest request;
        final long time;

        PendingFeedback(Review review, FeedbackSubmissionRequest request, long time) {
            this.review = review;
            this.request = request;
            this.time = time;
        }
    }

    private ConversationsService() {
    }

    synchronized ProductDisplayPageResponse productDisplayPage(ProductDisplayPageRequest request) {
        processFeedback();
        List<Review> productReviews = reviewsOf(request.productId);
        List<Product> results = new ArrayList<>();
        if (!productReviews.isEmpty()) {
            ReviewStatistics statistics = request.statistics.contains(PDPContentType.Reviews)
                    ? new ReviewStatistics(productReviews) : null;
            results.add(new Product(request.productId, statistics));
        }
        return new ProductDisplayPageResponse(results);
    }

    synchronized ReviewResponse reviews(ReviewsRequest request) throws ConversationsException {
        if (request.limit < 1 || request.limit > MAX_LIMIT) {
            throw error("ERROR_PARAM_INVALID_LIMIT", "Limit must be between 1 and " + MAX_LIMIT);
        }
        if (request.offset < 0) {
            throw error("ERROR_PARAM_INVALID_OFFSET", "Offset must not be negative");
        }
        processFeedback();
        List<Review> productReviews = reviewsOf(request.productId);
        Comparator<Review> newestFirst = Comparator.comparing((Review r) -> Integer.parseInt(r.id)).reversed();
        Comparator<Review> order;
        switch (request.sort) {
            case Rating:
                order = Comparator.comparing((Review r) -> r.rating);
                break;
            case Helpfulness:
                order = Comparator.comparing((Review r) -> r.totalPositiveFeedbackCount);
                break;
            default:
                order = Comparator.comparing((Review r) -> r.submissionDate);
                break;
        }
        if (request.sortOrder == SortOrder.DESC) order = order.reversed();
        productReviews.sort(order.thenComparing(newestFirst));
        List<Review> page = new ArrayList<>();
        for (int i = request.offset; i < productReviews.size() && page.size() < request.limit; i++) {
            page.add(productReviews.get(i).snapshot());
        }
        return new ReviewResponse(page, productReviews.size());
    }

    synchronized BulkRatingsResponse bulkRatings(BulkRatingsRequest request) throws ConversationsException {
        if (request.productIds.size() > MAX_LIMIT) {
            throw error("ERROR_PARAM_INVALID_LIMIT", "At most " + MAX_LIMIT + " products at once");
        }
        List<Statistics> results = new ArrayList<>();
        for (String productId : request.productIds) {
            List<Review> productReviews = reviewsOf(productId);
            if (!productReviews.isEmpty()) {
                results.add(new Statistics(new ProductStatistics(productId, new ReviewStatistics(productReviews))));
            }
        }
        return new BulkRatingsResponse(results);
    }

    synchronized ReviewSubmissionResponse submitReview(ReviewSubmissionRequest request)
            throws ConversationsSubmissionException {
        List<FieldError> fieldErrors = new ArrayList<>();
        if (request.rating == null || request.rating < 1 || request.rating > 5) {
            fieldErrors.add(new FieldError("rating", "ERROR_FORM_OUT_OF_RANGE", "Rating must be 1 to 5"));
        }
        if (!request.agreedToTermsAndConditions) {
            fieldErrors.add(new FieldError("agreedtotermsandconditions", "ERROR_FORM_REQUIRED", "Terms must be agreed to"));
        }
        checkText(fieldErrors, "title", request.title);
        checkText(fieldErrors, "reviewtext", request.reviewText);
        checkText(fieldErrors, "usernickname", request.userNickname);
        if (isBlank(request.userEmail)) {
            fieldErrors.add(new FieldError("useremail", "ERROR_FORM_REQUIRED", "E-mail is required"));
        } else if (!EMAIL.matcher(request.userEmail.trim()).matches()) {
            fieldErrors.add(new FieldError("useremail", "ERROR_FORM_INVALID_EMAILADDRESS", "E-mail is not valid"));
        } else if (!isBlank(request.userNickname)) {
            for (Review review : reviews) {
                boolean sameUser = review.userEmail.equalsIgnoreCase(request.userEmail.trim());
                if (sameUser && review.productId.equals(request.productId)) {
                    fieldErrors.add(new FieldError("usernickname", "ERROR_FORM_DUPLICATE", "Already reviewed"));
                    break;
                }
                if (!sameUser && review.userNickname.equalsIgnoreCase(request.userNickname.trim())) {
                    fieldErrors.add(new FieldError("usernickname", "ERROR_FORM_DUPLICATE_NICKNAME", "Nickname is taken"));
                    break;
                }
            }
        }
        if (!fieldErrors.isEmpty()) {
            throw new ConversationsSubmissionException("The submission was refused",
                    Collections.emptyList(), fieldErrors);
        }
        Review review = new Review(String.valueOf(++lastId), request, new Date());
        reviews.add(review);
        return new ReviewSubmissionResponse(review.id);
    }

    synchronized FeedbackSubmissionResponse submitFeedback(FeedbackSubmissionRequest request)
            throws ConversationsSubmissionException {
        Review review = null;
        for (Review r : reviews) {
            if (r.id.equals(request.contentId)) review = r;
        }
        if (review == null || request.contentType != FeedbackContentType.REVIEW || request.feedbackType == null
                || (request.feedbackType == FeedbackType.HELPFULNESS && request.vote == null)) {
            throw new ConversationsSubmissionException("The feedback was refused",
                    Collections.singletonList(new ConversationsError("ERROR_PARAM_INVALID_PARAMETERS",
                            "No such review, or an incomplete feedback")), Collections.emptyList());
        }
        pendingFeedback.add(new PendingFeedback(review, request, System.currentTimeMillis()));
        return new FeedbackSubmissionResponse(review.id);
    }

    private void processFeedback() {
        long now = System.currentTimeMillis();
        for (Iterator<PendingFeedback> it = pendingFeedback.iterator(); it.hasNext(); ) {
            PendingFeedback entry = it.next();
            if (entry.time + PROCESSING_DELAY_MS > now) continue;
            Review review = entry.review;
            FeedbackSubmissionRequest request = entry.request;
            if (request.feedbackType == FeedbackType.INAPPROPRIATE) {
                review.totalInappropriateFeedbackCount++;
            } else if (request.vote == FeedbackVoteType.POSITIVE) {
                review.totalPositiveFeedbackCount++;
            } else {
                review.totalNegativeFeedbackCount++;
            }
            it.remove();
        }
    }

    private List<Review> reviewsOf(String productId) {
        List<Review> result = new ArrayList<>();
        for (Review review : reviews) {
            if (review.productId.equals(productId)) result.add(review);
        }
        return result;
    }

    private static void checkText(List<FieldError> errors, String field, String value) {
        if (isBlank(value)) {
            errors.add(new FieldError(field, "ERROR_FORM_REQUIRED", field + " is required"));
        } else if (hasEmoji(value)) {
            errors.add(new FieldError(field, "ERROR_FORM_EMOJI", field + " must not hold emoji"));
        }
    }

    private static boolean hasEmoji(String value) {
        return value.codePoints().anyMatch(cp -> Character.isSupplementaryCodePoint(cp)
                || (cp >= 0x2600 && cp <= 0x27BF));
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static ConversationsException error(String code, String message) {
        return new ConversationsException(message, Collections.singletonList(new ConversationsError(code, message)));
    }
}
