/*
 * Loads the account, then updates the session with it: the account info is stored, the three given
 * strings are saved as credentials, and login is run. These steps run only after the account load
 * succeeds, and the Single's result is the loaded account.
 */
package app.banner

import app.api.services.SessionManager
import app.rx2.UseCase
import app.rx2.create
import com.dalnotra.api.swagger.models.AccountInfoResult
import io.reactivex.Single

class AccountInfoUseCase(
    private val getAccountUseCase: GetAccountUseCase,
    private val userAccountRepository: SessionManager,
    private val postLoginSetTokenAnalyticsUseCase: PostLoginSetTokenUseCase
) : UseCase<Triple<String, String, String>, AccountInfoResult>() {

    override fun execute(params: Triple<String, String, String>): Single<AccountInfoResult> {

        return getAccountUseCase.create()
            .doOnSuccess {
                // The account info is stored before credentials are saved and login runs. If the
                // load fails, none of these session steps run and the error passes through
                // unchanged.
                userAccountRepository.setAccountInfo(it)
                // The Triple's components are passed in order: first, second, third.
                userAccountRepository.saveCredentials(
                    params.first,
                    params.second,
                    params.third
                )
                userAccountRepository.login(postLoginSetTokenAnalyticsUseCase)
            }
    }
}
