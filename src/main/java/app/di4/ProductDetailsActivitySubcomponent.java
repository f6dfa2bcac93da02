package app.di4;

import com.dalnotra.lcbo.products.details.ProductDetailsActivity;

import injectors.SubcomponentBuilder;

public interface ProductDetailsActivitySubcomponent extends SubcomponentBuilder<ProductDetailsActivity> {
    /**
     * Declares no members; all behaviour comes from SubcomponentBuilder.Factory for
     * ProductDetailsActivity.
     */
    interface Builder extends SubcomponentBuilder.Factory<ProductDetailsActivity> {
    }
}
