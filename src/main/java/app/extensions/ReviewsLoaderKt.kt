/*
 * Requests a page of product reviews asynchronously and reports the outcome through a single
 * Result callback.
 */
package app.extensions

import app.api.Result
import app.reviews2.ReviewSort
import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.ConversationsDisplayCallback
import com.bazaarvoice.bvandroidsdk.ConversationsException
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import com.bazaarvoice.bvandroidsdk.ReviewsRequest

fun BVConversationsClient.loadReviews(
	productId: String,
	limit: Int,
	offset: Int,
	sortBy: ReviewSort,
	callback: (Result<ReviewResponse>) -> Unit
) {
	// Sorting uses the field and order carried by the given ReviewSort.
	prepareCall(
		ReviewsRequest.Builder(productId, offset, limit)
			.addSort(sortBy.sortField, sortBy.sortOrder)
			.build()
	).loadAsync(object : ConversationsDisplayCallback<ReviewResponse> {
		override fun onSuccess(response: ReviewResponse) = callback(Result.Success(response))

		// A failure is reduced to the exception's first error before it is passed on.
		override fun onFailure(exception: ConversationsException) = callback(
			Result.Failure(exception.toFirstError())
		)
	})
}
