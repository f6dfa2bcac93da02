/*
 * Dagger Android injector for OrderSummaryFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.cart.summary.OrderSummaryFragment;

public interface CartSummaryInjector extends AndroidInjector<OrderSummaryFragment> {
    interface Factory extends AndroidInjector.Factory<OrderSummaryFragment> {}
}
