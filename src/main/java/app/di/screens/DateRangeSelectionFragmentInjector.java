/*
 * Dagger Android injector for DateRangeSelectionFragment; its Factory creates one from the
 * fragment instance being injected.
 */
package app.di.screens;

import dagger.android.AndroidInjector;
import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionFragment;

public interface DateRangeSelectionFragmentInjector extends AndroidInjector<DateRangeSelectionFragment> {
    interface Factory extends AndroidInjector.Factory<DateRangeSelectionFragment> {}
}
