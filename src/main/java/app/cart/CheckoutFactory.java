package app.cart;

import od.c_2;

/**
 * Builds a new CartRepositoryImpl on every get() call from three CartService providers and one
 * selection-state provider.
 */
public final class CheckoutFactory implements c_2<CartRepositoryImpl> {
    private final if_.a_2<CartService> cartServiceProvider;
    private final if_.a_2<CartService> orderServiceProvider;
    private final if_.a_2<CartService> profileServiceProvider;
    private final if_.a_2<SelectionState> validatorProvider;

    /**
     * The parameter order is cart, profile, order, then validator. All three services share one
     * type, so swapped arguments would still compile.
     */
    public CheckoutFactory(if_.a_2<CartService> cartServiceProvider, if_.a_2<CartService> profileServiceProvider, if_.a_2<CartService> orderServiceProvider,
                           if_.a_2<SelectionState> validatorProvider) {
        this.cartServiceProvider = cartServiceProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.orderServiceProvider = orderServiceProvider;
        this.validatorProvider = validatorProvider;
    }

    public static CheckoutFactory create(if_.a_2<CartService> cartServiceProvider,
                                         if_.a_2<CartService> profileServiceProvider, if_.a_2<CartService> orderServiceProvider,
                                         if_.a_2<SelectionState> validatorProvider) {
        return new CheckoutFactory(cartServiceProvider, profileServiceProvider, orderServiceProvider, validatorProvider);
    }

    public static CartRepositoryImpl newInstance(CartService cartService, CartService profileService,
                                                 CartService orderService, SelectionState selectionState) {
        return new CartRepositoryImpl(cartService, profileService, orderService, selectionState);
    }

    @Override
    public CartRepositoryImpl get() {
        // The argument order must match newInstance and the CartRepositoryImpl constructor,
        // because the compiler cannot tell the three services apart.
        return newInstance(this.cartServiceProvider.get(), this.profileServiceProvider.get(),
                this.orderServiceProvider.get(), this.validatorProvider.get());
    }
}
