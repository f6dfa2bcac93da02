package app.reviews2;

import java.util.List;
import java.util.Map;

import app.api.Result;
import app.banner.ReviewsPage;
import app.review.ReviewSubmissionData;
import core.t_2;

/**
 * Every method returns void and delivers its outcome only through the callback. Most wrap the
 * value in Result, while the two rating lookups pass a pair or a String-keyed map without one.
 */
public interface ReviewService {
    void fetchReviewStatus(String review, uf.l_2<? super Result<String>, t_2> callback);

    void fetchImageUrl(String imageUrl, uf.l_2<? super Result<String>, t_2> callback);

    void fetchUserProfile(String productId, uf.l_2<? super jf.k_2<AverageRating, TotalReviews>, t_2> callback);

    void fetchProductsByIds(List<String> productIds, uf.l_2<? super Map<String, jf.k_2<AverageRating, TotalReviews>>, t_2> callback);

    void fetchAuthToken(String credentials, uf.l_2<? super Result<String>, t_2> callback);

    void fetchReviewPage(String authToken, int page, ReviewSort sort, uf.l_2<? super Result<ReviewsPage>, t_2> callback);

    void searchProducts(ReviewSubmissionData submission, uf.l_2<? super Result<String>, t_2> callback);

    void submitReview(String submissionData, ReviewSort sort, uf.l_2<? super Result<ProductDisplayPageReviewData>, t_2> callback);
}
