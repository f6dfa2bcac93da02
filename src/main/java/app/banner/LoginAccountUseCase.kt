/*
 * Signs in, then fetches account info with the same two credentials plus the token returned by the
 * login.
 */
package app.banner

import app.rx2.UseCase
import com.dalnotra.api.swagger.models.AccountInfoResult
import io.reactivex.Single

/**
 * UseCase to log in and then fetch account info
 *
 */
class LoginAccountUseCase(private val postLoginSetTokenAnalyticsUseCase: PostLoginSetTokenUseCase,
                          private val getAccountAndStoreAccountsUseCase: AccountInfoUseCase2) : UseCase<Pair<String, String>, AccountInfoResult>() {
    public override fun execute(params: Pair<String, String>): Single<AccountInfoResult> {
        // flatMap runs the account fetch only after login succeeds; a login error skips the fetch
        // and passes straight through.
        return postLoginSetTokenAnalyticsUseCase.execute(params).flatMap {
            getAccountAndStoreAccountsUseCase.execute(Triple(first = params.first, second = params.second, third = it.token))
        }
    }
}
