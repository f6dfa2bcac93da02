/*
 * Maps interfaces to implementations for Hilt's activity-retained component, so most objects here
 * live for one retained activity scope and survive configuration changes. Most methods return
 * their argument unchanged, only narrowing a concrete class to an interface; AccountRepository and
 * HomeRepository each back three interfaces. The one chain built here wraps the singleton
 * DefaultApi and the ErrorHandler in ApiHomeDataSource, which feeds HomeRepository. The last three
 * providers construct plain instances with no arguments.
 */
package app.di4

import app.analytics.AnalyticsListener
import app.analytics.AnalyticsTracker2
import app.api.services.AccountApi
import app.api.services.CartApi
import app.api.services.CollectionsApi
import app.api.services.DiscoverCardsApi
import app.api.services.KillSwitchApi
import app.api.services.LocationProvider
import app.api.services.NearbyStoresApi
import app.api.services.NearbyStoresByCoordsApi
import app.api.services.ProductDetailsApi
import app.api.services.SessionChecker
import api.catalog.ApiHomeDataSource
import api.catalog.CatalogApi
import api.catalog.HomeRepository
import app.cart.ApiCartRepository
import app.cart.NetworkProvider as CartRepositoryImpl
import app.cart.CartService
import app.cart.CartSession
import app.cart.LoyaltyIdStore
import app.cart.PrefsCartService
import app.cart.SelectionState
import app.di2.KillSwitchCache
import app.di2.KillSwitchRemoteSource
import app.di2.KillSwitchRepository
import app.di2.KillSwitchService
import app.error.ErrorHandler
import app.storeselection2.InMemoryStoreSettings
import app.storeselection2.PreferencesStoreSettings
import api.AccountRepository
import api.ApiService
import api.NetworkAccountDataSource
import com.dalnotra.api.swagger.DefaultApi
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped
import storelocator.AvailabilityChecker
import storelocator.ErrorMapper
import storelocator.LocationSourceImpl
import storelocator.StoreSelectionStore

@Module
@InstallIn(ActivityRetainedComponent::class)
class RepositoryModule {


    @ActivityRetainedScoped
    @Provides
    fun bindAuthRepository(repository: NetworkAccountDataSource): ApiService = repository

    /**
     * AccountApi, CollectionsApi and NearbyStoresApi all resolve to the AccountRepository Dagger
     * supplies; whether they share one instance depends on that class's own scope.
     */
    @ActivityRetainedScoped
    @Provides
    fun bindCartRepository(repository: AccountRepository): AccountApi = repository

    @ActivityRetainedScoped
    @Provides
    fun bindStoreRepository(repository: CartRepositoryImpl): CartApi = repository

    @ActivityRetainedScoped
    @Provides
    fun bindProductRepository(repository: AccountRepository): CollectionsApi = repository

    /**
     * HomeRepository is scoped in provideHomeRepository below, so this and the other two
     * HomeRepository bindings hand out the same instance within a scope.
     */
    @ActivityRetainedScoped
    @Provides
    fun bindHomeRepository(repository: HomeRepository): ProductDetailsApi = repository

    @ActivityRetainedScoped
    @Provides
    fun bindSearchRepository(repository: AccountRepository): NearbyStoresApi = repository

    @ActivityRetainedScoped
    @Provides
    fun bindFavoritesRepository(repository: HomeRepository): DiscoverCardsApi = repository

    @ActivityRetainedScoped
    @Provides
    fun bindRecipeRepository(repository: HomeRepository): NearbyStoresByCoordsApi = repository

    @ActivityRetainedScoped
    @Provides
    fun bindCheckoutRepository(repository: KillSwitchRepository): KillSwitchApi = repository

    @ActivityRetainedScoped
    @Provides
    fun bindErrorHandler(errorHandler: ErrorMapper): ErrorHandler = errorHandler


    @ActivityRetainedScoped
    @Provides
    fun bindLocationCache(source: PreferencesStoreSettings): StoreSelectionStore = source

    @ActivityRetainedScoped
    @Provides
    fun bindLocationSource(source: InMemoryStoreSettings): StoreSelectionStore = source

    @ActivityRetainedScoped
    @Provides
    fun bindOrderCache(source: KillSwitchRemoteSource): KillSwitchService = source

    @ActivityRetainedScoped
    @Provides
    fun bindOrderSource(source: KillSwitchCache): KillSwitchService = source

    @ActivityRetainedScoped
    @Provides
    fun bindStoreCache(source: ApiCartRepository): CartService = source

    @ActivityRetainedScoped
    @Provides
    fun bindStoreDataSource(source: CartSession): CartService = source

    @ActivityRetainedScoped
    @Provides
    fun bindStoreRemote(source: PrefsCartService): CartService = source

    @ActivityRetainedScoped
    @Provides
    fun bindStoreLocal(source: LoyaltyIdStore): SelectionState = source

    /**
     * ApiHomeDataSource gets the generated DefaultApi and the ErrorHandler bound to
     * ErrorMapper above.
     */
    @ActivityRetainedScoped
    @Provides
    fun provideHomeDataSource(api: DefaultApi, errorHandler: ErrorHandler): CatalogApi =
        ApiHomeDataSource(api, errorHandler)

    /**
     * CatalogApi is scoped, so the unscoped DefaultApi is requested once per retained scope for
     * this chain, and HomeRepository reads through ApiHomeDataSource to it.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideHomeRepository(homeDataSource: CatalogApi): HomeRepository {
        return HomeRepository(homeDataSource)
    }

    @Provides
    @Reusable
    fun provideTimeProvider(): AnalyticsListener = AnalyticsTracker2()

    /**
     * A new LocationSourceImpl with no arguments, kept for the retained scope.
     */
    @ActivityRetainedScoped
    @Provides
    fun provideAnalytics(): LocationProvider {
        return LocationSourceImpl()
    }

    /**
     * Likewise a new AvailabilityChecker, one per retained scope.
     */
    @ActivityRetainedScoped
    @Provides
    fun provideLogger(): SessionChecker {
        return AvailabilityChecker()
    }
}
