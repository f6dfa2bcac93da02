/*
 * Dagger factory for NetworkProvider, which takes three CartService instances and one
 * SelectionState. Because the three services share one type, their roles are fixed only by
 * position: the constructor, create, newInstance and the NetworkProvider constructor all take them
 * in the order cart, profile, order. Swapping two of them at any of these points would still
 * compile and would silently hand the wrong service to NetworkProvider.
 */
package app.cart;

import dagger.internal.Factory;

/**
 * Builds a new NetworkProvider on every get() call from three CartService providers and one
 * selection-state provider.
 */
public final class CheckoutFactory implements Factory<NetworkProvider> {
    private final javax.inject.Provider<CartService> cartServiceProvider;
    /**
     * Fields are declared in the order cart, order, profile, but the constructor assigns them by
     * name, so this declaration order has no effect on wiring.
     */
    private final javax.inject.Provider<CartService> orderServiceProvider;
    private final javax.inject.Provider<CartService> profileServiceProvider;
    /**
     * Supplies the SelectionState, which is always passed last to NetworkProvider.
     */
    private final javax.inject.Provider<SelectionState> validatorProvider;

    public CheckoutFactory(javax.inject.Provider<CartService> cartServiceProvider, javax.inject.Provider<CartService> profileServiceProvider, javax.inject.Provider<CartService> orderServiceProvider,
                           javax.inject.Provider<SelectionState> validatorProvider) {
        this.cartServiceProvider = cartServiceProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.orderServiceProvider = orderServiceProvider;
        this.validatorProvider = validatorProvider;
    }

    public static CheckoutFactory create(javax.inject.Provider<CartService> cartServiceProvider,
                                         javax.inject.Provider<CartService> profileServiceProvider, javax.inject.Provider<CartService> orderServiceProvider,
                                         javax.inject.Provider<SelectionState> validatorProvider) {
        return new CheckoutFactory(cartServiceProvider, profileServiceProvider, orderServiceProvider, validatorProvider);
    }

    /**
     * Lets a NetworkProvider be built from ready instances without going through providers.
     */
    public static NetworkProvider newInstance(CartService cartService, CartService profileService,
                                                 CartService orderService, SelectionState selectionState) {
        return new NetworkProvider(cartService, profileService, orderService, selectionState);
    }

    @Override
    public NetworkProvider get() {
        // The argument order must match newInstance and the NetworkProvider constructor,
        // because the compiler cannot tell the three services apart.
        return newInstance(this.cartServiceProvider.get(), this.profileServiceProvider.get(),
                this.orderServiceProvider.get(), this.validatorProvider.get());
    }
}
