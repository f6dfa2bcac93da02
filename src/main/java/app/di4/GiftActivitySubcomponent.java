package app.di4;

import com.dalnotra.lcbo.cart.GiftActivity;

import injectors.SubcomponentBuilder;

public interface GiftActivitySubcomponent extends SubcomponentBuilder<GiftActivity> {
    /**
     * Declares no members; all behaviour comes from SubcomponentBuilder.Factory for GiftActivity.
     */
    interface Builder extends SubcomponentBuilder.Factory<GiftActivity> {
    }
}
