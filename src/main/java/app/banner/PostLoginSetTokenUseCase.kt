/*
 * Runs the login-and-store-token use case and reports any failure to analytics as a sign-in error,
 * then passes the error on unchanged.
 */
package app.banner

import android.util.Pair
import app.analytics.AnalyticsListener
import app.error.ApiException
import app.rx2.UseCase
import com.dalnotra.api.swagger.models.LoginSuccess
import io.reactivex.Single
import retrofit2.HttpException

/**
 * UseCase to login and store the token, reporting sign-in errors to analytics
 *
 */
class PostLoginSetTokenUseCase(private val postLoginSetTokenUseCase: LoginAndStoreTokenUseCase,
                               private val analyticsProvider: AnalyticsListener) :
        UseCase<kotlin.Pair<String, String>, LoginSuccess>() {
    override fun execute(params: kotlin.Pair<String, String>): Single<LoginSuccess> {
        return postLoginSetTokenUseCase.execute(params)
                .doOnError {
                    // The error value is the HTTP status code, such as "401", only when an
                    // ApiException wraps a Retrofit HttpException; any other failure, including a
                    // bare HttpException, sends an empty value.
                    analyticsProvider.trackTransaction("Sign in Error", null,
                            Pair("app.error",
                                    if (it is ApiException && it.cause is HttpException) {
                                        (it.cause as HttpException).code().toString()
                                    } else {
                                        ""
                                    }))
                }
    }
}
