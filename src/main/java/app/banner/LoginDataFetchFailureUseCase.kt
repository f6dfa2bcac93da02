/*
 * Runs the post-login data fetch and logs the session out if any step of it errors. The error
 * still reaches the subscriber, because doOnError only adds a side effect.
 */
package app.banner

import app.api.services.SessionManager
import app.rx2.UseCase
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.api.swagger.models.StoreResult
import io.reactivex.Single

class LoginDataFetchFailureUseCase(
    private val loginDataFetchUseCase: PostLoginDataUseCase,
    private val userAccountRepository: SessionManager
) : UseCase<Pair<String, String>, Pair<List<CollectionItem>, List<StoreResult>>>() {
    override fun execute(params: Pair<String, String>): Single<Pair<List<CollectionItem>, List<StoreResult>>> =
        loginDataFetchUseCase.execute(params).doOnError {
            userAccountRepository.logout()
        }
}
