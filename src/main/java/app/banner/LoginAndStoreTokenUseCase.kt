/*
 * Logs in with the given pair of strings. Only on success, the returned token is stored in the
 * interceptor provider before the login result is passed on.
 */
package app.banner

import app.api.services.InterceptorProvider
import app.rx2.UseCase
import com.dalnotra.api.swagger.models.LoginSuccess
import io.reactivex.Single

class LoginAndStoreTokenUseCase(
    private val loginUseCase: LoginUseCase,
    private val authRepository: InterceptorProvider,
) : UseCase<Pair<String, String>, LoginSuccess>() {
    override fun execute(params: Pair<String, String>): Single<LoginSuccess> {
        return loginUseCase.execute(params).doOnSuccess { authSuccess ->
            authRepository.setAuthToken(authSuccess.token)
        }
    }
}
