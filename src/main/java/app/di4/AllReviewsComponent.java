/*
 * Dagger AndroidInjector for AllReviewsActivity, with a nested AndroidInjector.Factory type for
 * building it.
 */
package app.di4;

import com.dalnotra.lcbo.ratings.allreviews.AllReviewsActivity;

import dagger.android.AndroidInjector;

public interface AllReviewsComponent extends AndroidInjector<AllReviewsActivity> {
    interface AllReviewsComponentBuilder extends AndroidInjector.Factory<AllReviewsActivity> {
    }

}
