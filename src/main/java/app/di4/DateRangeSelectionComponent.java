/*
 * Dagger AndroidInjector for DateRangeSelectionActivity, with a nested AndroidInjector.Factory
 * type used to build that injector.
 */
package app.di4;

import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionActivity;

import dagger.android.AndroidInjector;

public interface DateRangeSelectionComponent extends AndroidInjector<DateRangeSelectionActivity> {
    interface DateRangeSelectionComponentBuilder extends AndroidInjector.Factory<DateRangeSelectionActivity> {
    }

}
