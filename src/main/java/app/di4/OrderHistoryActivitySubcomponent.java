package app.di4;

import com.dalnotra.lcbo.cart.history.OrderHistoryActivity;

import injectors.SubcomponentBuilder;

public interface OrderHistoryActivitySubcomponent extends SubcomponentBuilder<OrderHistoryActivity> {
    /**
     * Declares no members; all behaviour comes from SubcomponentBuilder.Factory for
     * OrderHistoryActivity.
     */
    interface Builder extends SubcomponentBuilder.Factory<OrderHistoryActivity> {
    }
}
