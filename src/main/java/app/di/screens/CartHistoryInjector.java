package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.cart.history.OrderHistoryFragment;

/**
 * Despite the history name, this is typed to OrderHistoryFragment.
 */
public interface CartHistoryInjector extends Injector<OrderHistoryFragment> {
    interface Factory extends Injector.Factory<OrderHistoryFragment> {}
}
