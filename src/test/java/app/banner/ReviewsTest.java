/*
 * Runs the review features through ReviewService, built from the use cases over one
 * BVConversationsClient and an InMemoryReviewStore. It uses a random product id and nickname
 * prefix so tests do not see each other's reviews. The service reports through callbacks, which
 * the helpers collect into a list and read at once, unwrapping the Success value. The tests then
 * check the product summary built from submitted reviews, a helpful vote showing on the next
 * summary, field-by-field rejections, paging and bulk ratings.
 */
package app.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;

import com.bazaarvoice.bvandroidsdk.BVConversationsClient;

import app.api.Result;
import app.review.ReviewSubmissionData;
import app.reviews.InMemoryReviewStore;
import app.reviews2.ProductDisplayPageReviewData;
import app.reviews2.ReviewField;
import app.reviews2.ReviewItemViewData;
import app.reviews2.ReviewRejection;
import app.reviews2.ReviewService;
import app.reviews2.ReviewSort;
import app.reviews2.ReviewValidationException;
import app.reviews2.TotalReviews;
import kotlin.Triple;
import kotlin.Unit;

public class ReviewsTest {
    private final BVConversationsClient client = new BVConversationsClient();
    private final String productId = UUID.randomUUID().toString();
    private final String user = UUID.randomUUID().toString().substring(0, 8);

    private final InMemoryReviewStore store = new InMemoryReviewStore();
    private final ReviewService reviews = new app.reviews2.ReviewRepository(new ProductReviewsUseCase2(client),
            new BulkRatingsUseCase(client), new ProductReviewsUseCase(client, store), new PositiveReviewsQuery(client),
            new NegativeReviewsQuery(client), new SubmitFeedbackUseCase(client), new ReviewRepository(client, store),
            new ReviewSubmitUseCase(client), store);

    private static <T> T value(Result<T> result) {
        // Casts to Success, so a failed result ends the test with a ClassCastException.
        return ((Result.Success<T>) result).getValue();
    }

    private String submit(String nickname, int rating, String title, Boolean recommended, String vintage) {
        ReviewSubmissionData data = new ReviewSubmissionData(productId, rating, title, "Text of " + title,
                nickname + "@example.com", nickname, recommended, vintage);
        List<Result<String>> result = new ArrayList<>();
        // searchProducts is the call that submits here. The callback's first result holds the new
        // review's id; it is read straight after the call, so it must already have been delivered,
        // or get(0) throws.
        reviews.searchProducts(data, r -> {
            result.add(r);
            return Unit.INSTANCE;
        });
        return value(result.get(0));
    }

    private ProductDisplayPageReviewData summary() {
        List<Result<ProductDisplayPageReviewData>> result = new ArrayList<>();
        // submitReview with MOST_RECENT is the call that returns the product summary, newest
        // review first.
        reviews.submitReview(productId, ReviewSort.MOST_RECENT, r -> {
            result.add(r);
            return Unit.INSTANCE;
        });
        return value(result.get(0));
    }

    @Test
    public void submittedReviewsMakeTheProductSummaryAndAVoteCountsAtOnce() {
        String first = submit(user + "a", 5, "Lovely", true, "2019");
        submit(user + "b", 2, "Too sweet", false, null);

        ProductDisplayPageReviewData data = summary();
        // Ratings of 5 and 2 average (5 + 2) / 2 = 3.5, with one recommended and one not.
        assertEquals(3.5f, data.getAverageRating().getValue(), 0.001f);
        assertEquals(2, data.getTotalReviews().getValue());
        assertEquals(1, data.getRecommendedCount());
        assertEquals(1, data.getNotRecommendedCount());
        assertEquals(1, data.getRatingDistribution().getFiveStarsCount());
        // The list is most recent first, so the later "Too sweet" leads, and the first review,
        // with its 2019 vintage as extra attribution, comes second.
        assertEquals("Too sweet", data.getReviewItemViewDataList().get(0).getTitle());
        assertEquals("2019", data.getReviewItemViewDataList().get(1).getExtraAttribution());

        List<Result<String>> vote = new ArrayList<>();
        // fetchReviewStatus on the first review's id records a helpful vote, which the next
        // summary shows at once.
        reviews.fetchReviewStatus(first, r -> {
            vote.add(r);
            return Unit.INSTANCE;
        });
        assertEquals(first, value(vote.get(0)));
        ReviewItemViewData voted = summary().getReviewItemViewDataList().get(1);
        assertEquals(first, voted.getId());
        assertEquals(1, voted.getHelpfulCount());
        assertTrue(voted.getHasGivenFeedback());
    }

    @Test
    public void refusedSubmissionsNameTheirFields() {
        submit(user + "c", 4, "Fine", null, null);
        // This uses another product and email but the nickname of the review just submitted, plus
        // a title with the escaped characters, so two fields are rejected together.
        ReviewSubmissionData taken = new ReviewSubmissionData(UUID.randomUUID().toString(), 3, "Nice \uD83C\uDF77",
                "Good", "other" + user + "@example.com", user + "c", null, null);

        // materialize turns the failure into a notification, so blockingGet returns it and the
        // error is read without a throw.
        Throwable error = new ReviewSubmitUseCase(client).execute(taken).materialize().blockingGet().getError();

        Map<ReviewField, ReviewRejection> errors = ((ReviewValidationException) error).getErrors();
        assertEquals(ReviewRejection.EMOJI, errors.get(ReviewField.TITLE));
        assertEquals(ReviewRejection.DUPLICATE, errors.get(ReviewField.NICKNAME));
    }

    @Test
    public void pagesOfReviewsAndBulkRatings() {
        for (int i = 1; i <= 3; i++) {
            submit(user + "p" + i, i, "Review " + i, null, null);
        }

        // There are three reviews rated 3, 2 and 1, sorted highest first. Asking for page 2
        // returns only the one-star review, while the total stays 3.
        Result<ReviewsPage> page = new ReviewRepository(client, new InMemoryReviewStore())
                .execute(new Triple<>(productId, 2, ReviewSort.HIGHEST_RATED)).blockingGet();
        ReviewsPage reviews = ((Result.Success<ReviewsPage>) page).getValue();
        assertEquals(3, reviews.getTotalResults());
        assertEquals(1, reviews.getReviews().size());
        assertEquals(1, reviews.getReviews().get(0).getRating());

        String unreviewed = UUID.randomUUID().toString();
        // The product id appears twice, but the map has one key per product, so three ids give two
        // entries. The reviewed product averages (1 + 2 + 3) / 3 = 2, and the unreviewed one is
        // present with a total of 0.
        Map<String, kotlin.Pair<app.reviews2.AverageRating, TotalReviews>> ratings =
                new BulkRatingsUseCase(client).execute(Arrays.asList(productId, unreviewed, productId)).blockingGet();
        assertEquals(2, ratings.size());
        assertEquals(3, ratings.get(productId).getSecond().getValue());
        assertEquals(2f, ratings.get(productId).getFirst().getValue(), 0.001f);
        assertTrue(ratings.get(unreviewed).getSecond().getValue() == 0);
    }
}
