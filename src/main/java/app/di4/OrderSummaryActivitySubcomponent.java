/*
 * Declares an AndroidInjector for OrderSummaryActivity, with its Builder as the factory that
 * creates it from the activity.
 */
package app.di4;

import com.dalnotra.lcbo.cart.summary.OrderSummaryActivity;

import dagger.android.AndroidInjector;

public interface OrderSummaryActivitySubcomponent extends AndroidInjector<OrderSummaryActivity> {
    interface Builder extends AndroidInjector.Factory<OrderSummaryActivity> {
    }
}
