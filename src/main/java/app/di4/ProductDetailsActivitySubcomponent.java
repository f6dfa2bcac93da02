/*
 * Declares an AndroidInjector for ProductDetailsActivity, with its Builder as the factory that
 * creates it from the activity.
 */
package app.di4;

import com.dalnotra.lcbo.products.details.ProductDetailsActivity;

import dagger.android.AndroidInjector;

public interface ProductDetailsActivitySubcomponent extends AndroidInjector<ProductDetailsActivity> {
    interface Builder extends AndroidInjector.Factory<ProductDetailsActivity> {
    }
}
