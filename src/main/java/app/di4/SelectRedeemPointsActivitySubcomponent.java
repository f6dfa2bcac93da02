package app.di4;

import com.dalnotra.lcbo.cart.SelectRedeemPointsActivity;

import injectors.SubcomponentBuilder;

public interface SelectRedeemPointsActivitySubcomponent extends SubcomponentBuilder<SelectRedeemPointsActivity> {
    /**
     * Declares no members; all behaviour comes from SubcomponentBuilder.Factory for
     * SelectRedeemPointsActivity.
     */
    interface Builder extends SubcomponentBuilder.Factory<SelectRedeemPointsActivity> {
    }
}
