/*
 * Declares an AndroidInjector for OrderHistoryActivity, with its Builder as the factory that
 * creates it from the activity.
 */
package app.di4;

import com.dalnotra.lcbo.cart.history.OrderHistoryActivity;

import dagger.android.AndroidInjector;

public interface OrderHistoryActivitySubcomponent extends AndroidInjector<OrderHistoryActivity> {
    interface Builder extends AndroidInjector.Factory<OrderHistoryActivity> {
    }
}
