package app.banner

import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.FeedbackVoteType

/**
 * Review feedback use case with the negative vote type.
 */
class NegativeReviewsQuery(
    bvConversationsClient: BVConversationsClient
) : ReviewFeedbackUseCase(bvConversationsClient, FeedbackVoteType.NEGATIVE)
