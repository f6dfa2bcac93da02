/*
 * Supplies the discover cards for one promotion type as a use case, leaving the fetch and any
 * error handling to DiscoverCardsApi.
 */
package app.banner

import app.api.services.DiscoverCardsApi
import app.rx2.UseCase
import com.dalnotra.api.swagger.models.DiscoverCardResult
import com.dalnotra.api.swagger.models.PromotionType
import io.reactivex.Single

/***
 * {@link DiscoverCardsUseCase}
 * Gets the discover cards for a promotion type.
 */
class DiscoverCardsUseCase constructor(
    private val repository: DiscoverCardsApi
) : UseCase<PromotionType, List<DiscoverCardResult>>() {

    /**
     * Returns the repository's Single unchanged.
     */
    override fun execute(params: PromotionType): Single<List<DiscoverCardResult>> =
        repository.getDiscoverCards(params)
}
