/*
 * Fetches the discover card results for a given promotion type, emitted once as an RxJava Single
 * list.
 */
package app.api.services;

import com.dalnotra.api.swagger.models.DiscoverCardResult;
import com.dalnotra.api.swagger.models.PromotionType;

import java.util.List;

import io.reactivex.Single;

public interface DiscoverCardsApi {

    Single<List<DiscoverCardResult>> getDiscoverCards(PromotionType promotionType);

}
