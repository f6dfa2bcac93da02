package app.di4;

import com.dalnotra.lcbo.cart.history.daterange.DateRangeSelectionActivity;

import injector.ComponentBase;

/**
 * Injector component for DateRangeSelectionActivity. Its builder adds nothing to the base builder.
 */
public interface DateRangeSelectionComponent extends ComponentBase<DateRangeSelectionActivity> {
    interface DateRangeSelectionComponentBuilder extends ComponentBase.Builder<DateRangeSelectionActivity> {
    }

}
