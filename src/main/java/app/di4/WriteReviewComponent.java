/*
 * Dagger AndroidInjector for WriteReviewActivity, with a nested AndroidInjector.Factory type for
 * building it.
 */
package app.di4;

import com.dalnotra.lcbo.ratings.write.WriteReviewActivity;

import dagger.android.AndroidInjector;

public interface WriteReviewComponent extends AndroidInjector<WriteReviewActivity> {
    interface WriteReviewComponentBuilder extends AndroidInjector.Factory<WriteReviewActivity> {
    }

}
