/*
 * Adapts the network data source to the store-finder, account and collections service interfaces,
 * so one object can serve all three. Each method passes its arguments straight to the matching
 * ApiService call and returns that Single unchanged, adding no caching, threading or error
 * handling of its own.
 */
package api

import app.api.services.AccountApi
import app.api.services.CollectionsApi
import app.api.services.NearbyStoresApi
import com.dalnotra.api.swagger.models.AccountInfoResult
import com.dalnotra.api.swagger.models.CollectionItem
import com.dalnotra.api.swagger.models.LoginSuccess
import com.dalnotra.api.swagger.models.StoreResult
import io.reactivex.Single

class AccountRepository constructor(private val networkAccountDataSource: ApiService): NearbyStoresApi, AccountApi, CollectionsApi {
    override fun fetchAccountInfo(): Single<AccountInfoResult?>? {
        return networkAccountDataSource.getAccountInfo()
    }

    override fun findNearbyStores(latitude: Double, longitude: Double, postalCode: String?, radius: Int): Single<List<StoreResult?>?>? {
        return networkAccountDataSource.findStores( latitude, longitude, postalCode, radius)
    }

    /**
     * Credentials are forwarded as given; no trimming or validation happens here.
     */
    override fun login(emailString: String, passwordString: String): Single<LoginSuccess?>? {
        return networkAccountDataSource.login(emailString, passwordString)
    }

    override fun collectionsGet(): Single<List<CollectionItem>>? {
        return networkAccountDataSource.collectionsGet()
    }
}
