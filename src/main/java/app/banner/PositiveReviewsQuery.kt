package app.banner

import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.FeedbackVoteType

/**
 * Review feedback use case with the positive vote type.
 */
class PositiveReviewsQuery(bvConversationsClient: BVConversationsClient)
    : ReviewFeedbackUseCase(bvConversationsClient, FeedbackVoteType.POSITIVE)
