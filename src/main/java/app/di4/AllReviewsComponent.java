package app.di4;

import com.dalnotra.lcbo.ratings.allreviews.AllReviewsActivity;

import injector.ComponentBase;

/**
 * Injector component for AllReviewsActivity. Its builder adds nothing to the base builder.
 */
public interface AllReviewsComponent extends ComponentBase<AllReviewsActivity> {
    interface AllReviewsComponentBuilder extends ComponentBase.Builder<AllReviewsActivity> {
    }

}
