package app.di4;

import com.dalnotra.lcbo.stores.detail.StoreDetailActivity;

import injectors.SubcomponentBuilder;

public interface StoreDetailActivitySubcomponent extends SubcomponentBuilder<StoreDetailActivity> {
    /**
     * Declares no members; all behaviour comes from SubcomponentBuilder.Factory for
     * StoreDetailActivity.
     */
    interface Builder extends SubcomponentBuilder.Factory<StoreDetailActivity> {
    }
}
