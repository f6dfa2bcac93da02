package app.di.screens;

import app.injection.Injector;
import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionFragment;

/**
 * Injector and its Factory target DateRangeSelectionFragment in cart.history.daterange.
 */
public interface DateRangeSelectionFragmentInjector extends Injector<DateRangeSelectionFragment> {
    interface Factory extends Injector.Factory<DateRangeSelectionFragment> {}
}
