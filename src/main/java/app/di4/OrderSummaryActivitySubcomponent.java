package app.di4;

import com.dalnotra.lcbo.cart.summary.OrderSummaryActivity;

import injectors.SubcomponentBuilder;

public interface OrderSummaryActivitySubcomponent extends SubcomponentBuilder<OrderSummaryActivity> {
    /**
     * Declares no members; all behaviour comes from SubcomponentBuilder.Factory for
     * OrderSummaryActivity.
     */
    interface Builder extends SubcomponentBuilder.Factory<OrderSummaryActivity> {
    }
}
