/*
 * Sends a login request with the pair's first value, then its second, as the two login arguments,
 * and returns the account API's Single.
 */
package app.banner

import app.api.services.AccountApi
import app.rx2.UseCase
import com.dalnotra.api.swagger.models.LoginSuccess
import io.reactivex.Single

class LoginUseCase(
    private val loginRepository: AccountApi,
) : UseCase<Pair<String, String>, LoginSuccess>() {
    override fun execute(
        params: Pair<String, String>,
    ): Single<LoginSuccess> = loginRepository
        .login(
            params.first,
            params.second
        )
}
