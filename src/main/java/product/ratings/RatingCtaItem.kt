package product.ratings

import app.reviews2.ProductDisplayPageReviewData

/**
 * The product page's rating row: the product's average rating and review count, with a call to
 * write a review.
 */
data class RatingCtaItem(var data: ProductDisplayPageReviewData)
