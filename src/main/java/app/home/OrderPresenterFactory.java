/*
 * Builds a HomePresenter from seven collaborators, passing them to its constructor in the order
 * they arrive: three use cases, then the location provider, analytics listener, session checker
 * and session manager. Each call creates a new presenter and nothing is cached here.
 */
package app.home;

import app.analytics.AnalyticsListener;

import app.api.services.LocationProvider;
import app.api.services.SessionChecker;
import app.api.services.SessionManager;

import app.banner.DiscoverCardsUseCase;
import app.banner.ProductsByStoreUseCase;
import app.banner.StoresByCoordinatesUseCase;


public final class OrderPresenterFactory {
    public static HomePresenter createPresenter(DiscoverCardsUseCase useCase, ProductsByStoreUseCase productsByStoreUseCase, StoresByCoordinatesUseCase storesByCoordinatesUseCase, LocationProvider locationProvider, AnalyticsListener analyticsListener, SessionChecker availabilityChecker, SessionManager sessionManager) {
        return new HomePresenter(useCase, productsByStoreUseCase, storesByCoordinatesUseCase, locationProvider, analyticsListener, availabilityChecker, sessionManager);
    }
}
