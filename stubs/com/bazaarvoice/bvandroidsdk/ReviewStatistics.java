// Stand-in for the Bazaarvoice conversations (reviews) SDK, not served by any registry:
// a product's review statistics, worked out from its published reviews.
package com.bazaarvoice.bvandroidsdk;

import java.util.List;

public class ReviewStatistics {
    private final float averageOverallRating;
    private final int totalReviewCount;
    private final int recommendedCount;
    private final int notRecommendedCount;
    private final RatingDistribution ratingDistribution;

    /**
     * The SDK reads these figures from the service's response, but this stub works them out
     * itself; a null rating, or one outside 1 to 5, throws.
     */
    ReviewStatistics(List<Review> reviews) {
        int[] stars = new int[5];
        int sum = 0;
        int recommended = 0;
        int notRecommended = 0;
        for (Review review : reviews) {
            sum += review.rating;
            stars[review.rating - 1]++;
            if (Boolean.TRUE.equals(review.recommended)) recommended++;
            if (Boolean.FALSE.equals(review.recommended)) notRecommended++;
        }
        this.totalReviewCount = reviews.size();
        this.averageOverallRating = reviews.isEmpty() ? 0f : (float) sum / reviews.size();
        this.recommendedCount = recommended;
        this.notRecommendedCount = notRecommended;
        this.ratingDistribution = new RatingDistribution(stars);
    }

    public Float getAverageOverallRating() {
        return averageOverallRating;
    }

    public Integer getTotalReviewCount() {
        return totalReviewCount;
    }

    public Integer getRecommendedCount() {
        return recommendedCount;
    }

    public Integer getNotRecommendedCount() {
        return notRecommendedCount;
    }

    public RatingDistribution getRatingDistribution() {
        return ratingDistribution;
    }
}
