/*
 * Declares an AndroidInjector for PromotionViewPagerActivity, with its Builder as the factory that
 * creates it from the activity.
 */
package app.di4;

import com.dalnotra.lcbo.splash.PromotionViewPagerActivity;

import dagger.android.AndroidInjector;

public interface PromotionViewPagerActivitySubcomponent extends AndroidInjector<PromotionViewPagerActivity> {
    interface Builder extends AndroidInjector.Factory<PromotionViewPagerActivity> {
    }
}
