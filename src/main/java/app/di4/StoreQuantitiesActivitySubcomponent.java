package app.di4;

import com.dalnotra.lcbo.stores.quantities.StoreQuantitiesActivity;

import injectors.SubcomponentBuilder;

public interface StoreQuantitiesActivitySubcomponent extends SubcomponentBuilder<StoreQuantitiesActivity> {
    /**
     * Declares no members; all behaviour comes from SubcomponentBuilder.Factory for
     * StoreQuantitiesActivity.
     */
    interface Builder extends SubcomponentBuilder.Factory<StoreQuantitiesActivity> {
    }
}
