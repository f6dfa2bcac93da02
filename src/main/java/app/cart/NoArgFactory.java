/*
 * Dagger factory for CartSession, which needs no dependencies; every get() builds a new
 * CartSession.
 */
package app.cart;

import dagger.internal.Factory;

public final class NoArgFactory implements Factory<CartSession> {

    /**
     * The JVM initializes this holder on first access, so create() lazily returns one shared
     * factory.
     */
    private static final class SingletonHolder {
        private static final NoArgFactory INSTANCE = new NoArgFactory();
    }

    public static NoArgFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static CartSession newInstance() {
        return new CartSession();
    }

    @Override
    public CartSession get() {
        return newInstance();
    }
}
