/*
 * Dagger provider whose get returns a new ServiceMessageHolder on each call, while the provider
 * itself is one shared instance reached through getInstance.
 */
package api.catalog;

import dagger.internal.Provider;

public final class CatalogApiProvider implements Provider<ServiceMessageHolder> {

    public static CatalogApiProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ServiceMessageHolder create() {
        return new ServiceMessageHolder();
    }

    @Override
    public ServiceMessageHolder get() {
        return create();
    }

    /**
     * The holder class is initialized by the JVM only on the first getInstance call, which creates
     * the shared instance once and lazily.
     */
    private static final class InstanceHolder {
        private static final CatalogApiProvider instance = new CatalogApiProvider();

        static CatalogApiProvider getInstance() {
            return instance;
        }

        private InstanceHolder() {
        }
    }
}
