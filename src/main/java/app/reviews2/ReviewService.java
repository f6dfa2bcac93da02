/*
 * Declares review operations that report their outcome through Kotlin Function1 callbacks
 * returning Unit instead of through return values. Most of them wrap the outcome in Result.
 * fetchUserProfile delivers an AverageRating and TotalReviews pair directly, and
 * fetchProductsByIds delivers a map from String keys to such pairs.
 */
package app.reviews2;

import java.util.List;
import java.util.Map;

import app.api.Result;
import app.banner.ReviewsPage;
import app.review.ReviewSubmissionData;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReviewService {
    void fetchReviewStatus(String review, Function1<? super Result<String>, Unit> callback);

    void fetchImageUrl(String imageUrl, Function1<? super Result<String>, Unit> callback);

    void fetchUserProfile(String productId, Function1<? super Pair<AverageRating, TotalReviews>, Unit> callback);

    void fetchProductsByIds(List<String> productIds, Function1<? super Map<String, Pair<AverageRating, TotalReviews>>, Unit> callback);

    void fetchAuthToken(String credentials, Function1<? super Result<String>, Unit> callback);

    void fetchReviewPage(String authToken, int page, ReviewSort sort, Function1<? super Result<ReviewsPage>, Unit> callback);

    void searchProducts(ReviewSubmissionData submission, Function1<? super Result<String>, Unit> callback);

    void submitReview(String submissionData, ReviewSort sort, Function1<? super Result<ProductDisplayPageReviewData>, Unit> callback);
}
