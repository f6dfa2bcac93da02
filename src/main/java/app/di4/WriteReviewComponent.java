package app.di4;

import com.dalnotra.lcbo.ratings.write.WriteReviewActivity;

import injector.ComponentBase;

/**
 * Injector component for WriteReviewActivity. Its builder adds nothing beyond the base.
 */
public interface WriteReviewComponent extends ComponentBase<WriteReviewActivity> {
    interface WriteReviewComponentBuilder extends ComponentBase.Builder<WriteReviewActivity> {
    }

}
