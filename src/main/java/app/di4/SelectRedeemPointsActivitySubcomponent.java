/*
 * Declares an AndroidInjector for SelectRedeemPointsActivity, with its Builder as the factory that
 * creates it from the activity.
 */
package app.di4;

import com.dalnotra.lcbo.cart.SelectRedeemPointsActivity;

import dagger.android.AndroidInjector;

public interface SelectRedeemPointsActivitySubcomponent extends AndroidInjector<SelectRedeemPointsActivity> {
    interface Builder extends AndroidInjector.Factory<SelectRedeemPointsActivity> {
    }
}
