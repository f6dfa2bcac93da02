/*
 * Singleton provider that returns a new CartSource on every get call. The holder class defers
 * creating the instance until getInstance is first called.
 */
package storelocator;

import di.Provider;

public final class LocationProviderFactory implements Provider<CartSource> {

    private static final class InstanceHolder {

        private static final LocationProviderFactory instance = new LocationProviderFactory();

        static LocationProviderFactory getInstance() {
            return instance;
        }
    }

    public static LocationProviderFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public CartSource get() {
        return createProvider();
    }

    public static CartSource createProvider() {
        return new CartSource();
    }
}
