/*
 * Fetches favourite products and collections and posts them together as one
 * CollectionsAndProductsEvent keyed by tag on ApiScreen.sharedLog. Both requests are wrapped as
 * Singles and zipped, so the event is built only once each has produced its value. If either
 * request fails, the zip fails with that error. A 401 then calls authorize(), and any other error
 * posts the extracted status with the error attached.
 */
package app.collection2

import android.annotation.SuppressLint
import app.api.ApiScreen
import app.api.ReauthPresenter
import app.extensions.httpStatusCode
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.api.swagger.models.DetailedProductListResult
import org.greenrobot.eventbus.EventBus as EventSubject
import io.reactivex.Single
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import retrofit2.HttpException
import app.rx.Schedulers

class GetFavouriteProductsWithCollectionsTask(private var tag: String?) : ReauthPresenter() {

    /**
     * This is a getter, so each access builds a new request. singleOrError fails when the source
     * completes empty or emits more than one item.
     */
    private val favouriteProductsSingle: Single<DetailedProductListResult>
        get() = api.favouriteProductsGet(false).singleOrError()

    private val collectionsSingle: Single<List<CollectionItem>>
        get() = api.collectionsGet().singleOrError()

    companion object {
        val eventBus: EventSubject
            get() = ApiScreen.sharedLog

        // Runs inside the zip function, before observeOn, so it executes on whichever thread
        // delivered the last result.
        private fun combineResults(task: GetFavouriteProductsWithCollectionsTask,
                                   result: DetailedProductListResult,
                                   collections: List<CollectionItem>) =
                CollectionsAndProductsEvent(task.tag, HTTP_OK).apply {
                    products = result.products
                    this.collections = collections
                }
    }

    @SuppressLint("CheckResult")
    override fun doExecute() {
        // Waits for both requests and posts them as one event
        Single.zip(favouriteProductsSingle, collectionsSingle,
                { result: DetailedProductListResult, list: List<CollectionItem> -> combineResults(this, result, list) })
                .observeOn(Schedulers.mainThread())
                .subscribe({ event -> eventBus.post(event) }, {
                    when {
                        // Expired session: reauthorize instead of reporting the error
                        it is HttpException && it.code() == HTTP_UNAUTHORIZED -> authorize()
                        else -> eventBus.post(CollectionsAndProductsEvent(tag, it.httpStatusCode()).apply { error = it })
                    }
                })
    }

    override fun onAuthRequired() {
    }
}
