package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.cart.summary.OrderSummaryFragment;

/**
 * Despite the summary name, this is typed to OrderSummaryFragment.
 */
public interface CartSummaryInjector extends Injector<OrderSummaryFragment> {
    interface Factory extends Injector.Factory<OrderSummaryFragment> {}
}
