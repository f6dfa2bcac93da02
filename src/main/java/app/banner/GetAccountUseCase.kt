package app.banner

import app.api.services.AccountApi
import app.rx2.UseCase
import com.dalnotra.api.swagger.models.AccountInfoResult
import io.reactivex.Single

/**
 * UseCase to call api to fetch Account info
 *
 */
class GetAccountUseCase(private val repository: AccountApi) :
        UseCase<Unit, AccountInfoResult>() {
    /**
     * The Unit parameter is ignored; every call fetches account info again.
     */
    override fun execute(params: Unit): Single<AccountInfoResult> =
            repository.fetchAccountInfo()
}
