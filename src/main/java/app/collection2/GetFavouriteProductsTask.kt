/*
 * Fetches favourite products and posts them as a ProductsResultEvent keyed by tag. Success goes
 * through listEventBus and failure through eventBus. Both return ApiScreen.sharedLog, so the same
 * subscribers receive either outcome. A 401 calls authorize() rather than posting, and
 * onAuthRequired reports status 10000 with a NetworkErrorException on ApiHolder.settings.
 */
package app.collection2

import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import app.api.ApiHolder
import app.api.ApiScreen
import app.api.ReauthPresenter
import app.extensions.httpStatusCode
import org.greenrobot.eventbus.EventBus as EventSubject
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import retrofit2.HttpException
import app.rx.Schedulers

class GetFavouriteProductsTask(private var tag: String?) : ReauthPresenter() {

    companion object {
        val eventBus: EventSubject
            get() = ApiScreen.sharedLog

        val listEventBus: EventSubject
            get() = ApiScreen.sharedLog
    }

    @SuppressLint("CheckResult")
    override fun doExecute() {
        api.favouriteProductsGet(true)
                .observeOn(Schedulers.mainThread())
                .subscribe({
                    ProductsResultEvent(tag, HTTP_OK).apply {
                        // Only the products list is kept from the response; the rest of the result
                        // object is dropped.
                        products = it.products
                    }.run {
                        listEventBus.post(this)
                    }
                }, {
                    when {
                        // Expired session: reauthorize instead of reporting the error
                        it is HttpException && it.code() == HTTP_UNAUTHORIZED -> authorize()
                        else -> eventBus.post(ProductsResultEvent(tag, it.httpStatusCode()).apply { error = it })
                    }
                })
    }

    override fun onAuthRequired() {
        ApiHolder.settings.post(ProductsResultEvent(tag, 10000).apply {
            error = NetworkErrorException("Network Error reauthorizing GetFavouriteProductsOnSale.")
        })
    }
}
