/*
 * Calls the generated REST client for stores, login, collections and account info, and treats each
 * result the same way. singleOrError turns the stream into a Single that fails when there is no
 * item or more than one. mapErrors converts failures with the shared error handler. observeOn
 * moves delivery to the Android main thread, so subscribers may touch the UI directly.
 */
package api

import app.error.ErrorHandler
import app.extensions.mapErrors
import com.dalnotra.api.swagger.DefaultApi
import com.dalnotra.api.swagger.models.AccountInfoResult
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.api.swagger.models.LoginRequest
import com.dalnotra.api.swagger.models.LoginSuccess
import com.dalnotra.api.swagger.models.StoreResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class NetworkAccountDataSource constructor(
        private val api: DefaultApi,
        private val errorHandler: ErrorHandler): ApiService {
    override fun findStores(latitude: Double, longitude: Double, postalCode: String?, radius: Int): Single<List<StoreResult?>?> {
        return api.favouriteStoresGet(longitude, latitude, postalCode, radius, -1, null).singleOrError().mapErrors(errorHandler).observeOn(AndroidSchedulers.mainThread())
    }
    override fun login(emailString: String, passwordString: String): Single<LoginSuccess?> {
        // The login body is built from the raw email and password with no checks here.
        return api.loginPost(LoginRequest().username(emailString).password(passwordString)).singleOrError().mapErrors(errorHandler).observeOn(AndroidSchedulers.mainThread())

    }
    override fun collectionsGet(): Single<List<CollectionItem>> {
        return api.collectionsGet().singleOrError().mapErrors(errorHandler).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getAccountInfo(): Single<AccountInfoResult?> {
        return api.accountGet().singleOrError().mapErrors(errorHandler).observeOn(AndroidSchedulers.mainThread())
    }
}
