package app.reviews3

/**
 * What the all-reviews screen asks of its presenter.
 */
interface ReviewsContract {
    /**
     * Shows the header, the sort selector and the first page of the product's reviews.
     */
    fun attach(view: AllReviewsView, data: AllReviewsHeaderData?)

    /**
     * Loads the next page of reviews.
     */
    fun loadMore()
}
