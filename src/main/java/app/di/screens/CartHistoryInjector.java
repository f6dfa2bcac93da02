/*
 * Dagger Android injector for OrderHistoryFragment; its Factory creates one from the fragment
 * being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.cart.history.OrderHistoryFragment;

public interface CartHistoryInjector extends AndroidInjector<OrderHistoryFragment> {
    interface Factory extends AndroidInjector.Factory<OrderHistoryFragment> {}
}
