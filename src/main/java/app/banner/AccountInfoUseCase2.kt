/*
 * Fetches account info by passing the credential-and-token triple unchanged to AccountInfoUseCase,
 * and records a sign-in analytics event when that fetch fails.
 */
package app.banner

import android.util.Pair
import app.analytics.AnalyticsListener
import app.rx2.UseCase
import com.dalnotra.api.swagger.models.AccountInfoResult
import io.reactivex.Single

class AccountInfoUseCase2 constructor(private val getAccountAndStoreAccountUseCase: AccountInfoUseCase,
                                      private val analyticsProvider: AnalyticsListener) :
        UseCase<Triple<String, String, String>, AccountInfoResult>() {

    public override fun execute(params: Triple<String, String, String>): Single<AccountInfoResult> {
        return getAccountAndStoreAccountUseCase.execute(params)
                .doOnError {
                    // doOnError only observes the failure, so the error still reaches subscribers
                    // after it is tracked.
                    analyticsProvider.trackTransaction("Sign in Error", null,
                            Pair("app.error", "Fetch Account"))
                }
    }
}
