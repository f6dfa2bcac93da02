package app.di4;

import com.dalnotra.lcbo.splash.PromotionViewPagerActivity;

import injectors.SubcomponentBuilder;

public interface PromotionViewPagerActivitySubcomponent extends SubcomponentBuilder<PromotionViewPagerActivity> {
    /**
     * Declares no members; all behaviour comes from SubcomponentBuilder.Factory for
     * PromotionViewPagerActivity.
     */
    interface Builder extends SubcomponentBuilder.Factory<PromotionViewPagerActivity> {
    }
}
